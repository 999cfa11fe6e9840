/*
 * Delivers an image load failure when run. Only an ErrorAwareImageCallback receives it; any other
 * callback, or null, is skipped without notice.
 */
package app.image.callback;

import com.velbeno.image.fresco.wrapper.ImageCallback;

public final class FailureRunnable implements Runnable {
    public final ImageCallback callback;

    public final Throwable error;

    public FailureRunnable(ImageCallback imageCallback, Throwable error) {
        this.callback = imageCallback;
        this.error = error;
    }

    @Override
    public final void run() {
        ImageCallback imageCallback = this.callback;
        Throwable error = this.error;
        if (imageCallback instanceof ErrorAwareImageCallback) {
            // A null error is replaced, so onError always receives a non-null Throwable.
            if (error == null) {
                error = new Throwable("fetch image onFailure");
            }
            ((ErrorAwareImageCallback) imageCallback).onError(error);
        }
    }
}
