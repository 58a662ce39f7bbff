/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, an AAR that no registry
 * reachable here serves): only the members this app calls. Not the library's code.
 */
package androidx.databinding;

/** Holds one value and tells its callbacks when a different value is set. */
public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
