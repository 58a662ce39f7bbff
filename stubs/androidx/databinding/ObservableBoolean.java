/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, an AAR that no registry
 * reachable here serves): only the members this app calls. Not the library's code.
 */
package androidx.databinding;

/** Holds a boolean and tells its callbacks when a different value is set. */
public class ObservableBoolean extends BaseObservable {
    private boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
