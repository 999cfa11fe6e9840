/*
 * Logs that the local fallback produced a bundle, using the given message as prefix; the emitted
 * item is only cast and not otherwise used.
 */
package app.bundle2;

import obvilio.ObviLioInfo;

public final class FallbackSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final BundleLoader manager;
    public final String message;

    @Override
    public void accept(final Object o) {
        final ObviLioInfo obviLioInfo = (ObviLioInfo)o;
        // The mask 2 leaves the second parameter at its default.
        BundleLoader.logInfo$default(this.manager, this.message + " fallback local success", null, 2, null);
    }

    public FallbackSuccessConsumer(final BundleLoader manager, final String message) {
        this.manager = manager;
        this.message = message;
    }
}
