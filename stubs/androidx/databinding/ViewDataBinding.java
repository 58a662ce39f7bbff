/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, an AAR that no registry
 * reachable here serves): only the members this app calls. Not the library's code.
 */
package androidx.databinding;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's hand-written bindings: holds the root view, takes variables through
 * {@link #setVariable(int, Object)} and keeps the views in step with the observables it follows.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private final View mRoot;
    private final List<Runnable> mUnbinds = new ArrayList<>();
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is only stored in this stub; the library also watches its lifecycle to drive
        // LiveData variables and hold rebinds until it starts.
        mLifecycleOwner = lifecycleOwner;
    }

    /** Sets the layout variable {@code variableId}; false when this layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Runs {@code update} now and again on the main thread each time {@code observable} changes, until unbind. */
    protected void observe(final Observable observable, final Runnable update) {
        final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each change runs the update right away, unlike the library, which batches
                // changes into one rebind on the next frame.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    update.run();
                } else {
                    mRoot.post(update);
                }
            }
        };
        observable.addOnPropertyChangedCallback(callback);
        mUnbinds.add(() -> observable.removeOnPropertyChangedCallback(callback));
        update.run();
    }

    /** Stops following every observable. */
    public void unbind() {
        for (Runnable unbind : mUnbinds) {
            unbind.run();
        }
        mUnbinds.clear();
    }
}
