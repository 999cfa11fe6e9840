package holder;

import kcmp.tag.ValueRef;

/**
 * A plain value holder a page shares with its presenters: it starts empty (null) and keeps the
 * last value set.
 */
public class SimpleHolder<T> implements ValueRef<T> {

    private T value;

    @Override
    public T get() {
        return value;
    }

    @Override
    public void set(T value) {
        this.value = value;
    }
}
