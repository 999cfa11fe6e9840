/*
 * Bridges FrameSampler callbacks to a BitmapFrame. The start and end times go to the superclass,
 * while cancellation checks and each sampled bitmap with its time are forwarded to the wrapped
 * frame.
 */
package album.wrapper.config;

import android.graphics.Bitmap;

import app.imagedisplay.BitmapFrame;
import app.imageprocess.FrameSampler;

public final class BitmapFrameCallback extends FrameSampler.Callback {
    public final BitmapFrame frame;

    public BitmapFrameCallback(BitmapFrame bitmapFrame, long startTime, long endTime) {
        super(startTime, endTime);
        this.frame = bitmapFrame;
    }

    @Override
    public boolean isCancelled() {
        return this.frame.isCancelled();
    }

    @Override
    public void onFrame(Bitmap bitmap, long time) {
        this.frame.onFrame(bitmap, time);
    }
}
