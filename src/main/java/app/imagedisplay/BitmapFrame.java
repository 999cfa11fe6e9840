package app.imagedisplay;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;

/**
 * Base class for frame receivers spanning startTime to endTime. Both methods have defaults, so
 * subclasses override only what they need.
 */
public abstract class BitmapFrame {
    public long startTime;
    public long endTime;

    public BitmapFrame(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Subclasses return true to opt in. The base class always returns false.
     */
    public boolean isReusable() {
        return false;
    }

    /**
     * Subclasses return true once they want no more frames. The base class never stops.
     */
    public boolean isCancelled() {
        return false;
    }

    public void onFrame(@Nullable Bitmap bitmap, long timeMs) {
        // no-op default
    }
}
