package observable;

import androidx.lifecycle.MutableLiveData;

/**
 * The component framework's observable value: a MutableLiveData that view models hold and
 * components observe with their lifecycle owner. It may start with a value or empty.
 */
public class ObservableValue<T> extends MutableLiveData<T> {

    public ObservableValue() {
        super();
    }

    public ObservableValue(T value) {
        super(value);
    }
}
