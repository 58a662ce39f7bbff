/*
 * Finds a view model class by reflection over the generic superclass chain, so a screen names its
 * view model once, in its extends clause, and needs no override.
 */
package com.frame.util.reflect;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ViewModelClassResolver {
    /**
     * The view model class a screen names as a type argument of its generic base class (the VM of
     * BaseVmActivity&lt;B, VM&gt; or BaseFragment&lt;B, VM&gt;), nearest class first; null when none names one.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <VM> Class<VM> getViewModelClass(Object owner) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            Type superType = type.getGenericSuperclass();
            // A class that extends a raw or non-generic type carries no type arguments, so the
            // walk moves on to its parent.
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                // Only plain class arguments count, so type variables of an intermediate generic
                // base are skipped; the first ViewModel subclass found wins, for example VM in
                // BaseFragment<B, VM>.
                if (argument instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) argument)) {
                    return (Class<VM>) argument;
                }
            }
        }
        return null;
    }
}
