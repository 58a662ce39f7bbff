/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, an AAR that no registry
 * reachable here serves): only the members this app calls. Not the library's code.
 */
package androidx.databinding;

import android.view.View;

/** Makes the binding of a layout's root view; the app's DataBinderMapperImpl knows its layouts. */
public abstract class DataBinderMapper {
    /** The binding for {@code view} inflated from {@code layoutId}, or null for a layout it does not know. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);
}
