/*
 * Carries a drawable to an ImageCallback's onCompleted, so the call can be posted and run later. A
 * null callback makes run do nothing.
 */
package app.image.callback;

import android.graphics.drawable.Drawable;

import com.velbeno.image.fresco.wrapper.ImageCallback;

public final class CompletedRunnable implements Runnable {
    public final ImageCallback callback;

    public final Drawable drawable;

    public CompletedRunnable(ImageCallback imageCallback, Drawable drawable) {
        this.callback = imageCallback;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        ImageCallback imageCallback = this.callback;
        Drawable drawable = this.drawable;
        if (imageCallback != null) {
            imageCallback.onCompleted(drawable);
        }
    }
}
