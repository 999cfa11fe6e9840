/*
 * Handles failure of the local fallback. It logs the fallback's own error under the given message,
 * then rethrows the error captured at construction, so the stream ends with that error rather than
 * the fallback's.
 */
package app.bundle2;

public final class FallbackFailureConsumer<T> implements io.reactivex.functions.Consumer {
    public final BundleLoader manager;
    public final String message;
    public final Throwable error;

    @Override
    public void accept(final Object o) {
        try {
            final Throwable t = (Throwable) o;
            this.manager.logError(this.message + " fallback local failed", t);
            // Throwing the stored error, not t, is what the catch below passes on unchanged
            // through sneakyThrow.
            throw this.error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public FallbackFailureConsumer(final BundleLoader manager, final String message, final Throwable error) {
        this.manager = manager;
        this.message = message;
        this.error = error;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
