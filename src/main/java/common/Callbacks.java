package common;

/** Callback shapes shared by the editors. */
public final class Callbacks {
    private Callbacks() {
    }

    /** Takes one value. */
    public interface ValueCallback<T> {
        void apply(T value);
    }
}
