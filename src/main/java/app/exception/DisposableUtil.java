package app.exception;

public class DisposableUtil {

    public static final void disposeQuietly(nh2.b_2 disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }

    /**
     * The old disposable is disposed before factory runs, and factory receives null.
     */
    public static final nh2.b_2 disposeAndApply(nh2.b_2 disposable, yi.k_2<Void, nh2.b_2> factory) {
        disposeQuietly(disposable);
        return factory.apply(null);
    }
}
