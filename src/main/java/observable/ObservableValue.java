package observable;

import androidx.databinding.ObservableField;

/** A value a layout shows, that tells the binding when it changes. */
public class ObservableValue<T> extends ObservableField<T> {
    public ObservableValue() {
    }

    public ObservableValue(T value) {
        super(value);
    }
}
