/*
 * Helpers that dispose an RxJava Disposable without failing on null or repeat calls.
 */
package app.exception;

public class DisposableUtil {

    public static final void disposeQuietly(io.reactivex.disposables.Disposable disposable) {
        // Null and already disposed values are skipped, so calling this twice is harmless.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }

    public static final io.reactivex.disposables.Disposable disposeAndApply(io.reactivex.disposables.Disposable disposable, com.google.common.base.Function<Void, io.reactivex.disposables.Disposable> factory) {
        // The old subscription is disposed before the factory builds its replacement, which is
        // what gets returned.
        disposeQuietly(disposable);
        return factory.apply(null);
    }
}
