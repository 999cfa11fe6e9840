package holder;

/** Holds one value that may be null, so that a stream can carry "none". */
public final class ValueHolder<T> {
    public final T mValue;

    public ValueHolder(T value) {
        mValue = value;
    }
}
