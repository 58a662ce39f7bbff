/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, an AAR that no registry
 * reachable here serves): only the members this app calls. Not the library's code.
 */
package androidx.databinding;

/** Holds an int and tells its callbacks when a different value is set. */
public class ObservableInt extends BaseObservable {
    private int value;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
