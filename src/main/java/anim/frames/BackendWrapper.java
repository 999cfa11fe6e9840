/*
 * Forwards every FrameBackend call to a delegate that may be absent, answering with fixed defaults
 * when it is null, and keeps the last alpha, color filter and bounds it was given. Subclasses
 * override single methods, such as drawFrame, and call super to keep the forwarding.
 */
package anim.frames;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class BackendWrapper<T extends FrameBackend> implements FrameBackend {
    public T delegate; //可能为空
    /**
     * Stays -1 until setAlpha is called, so a reader can tell an alpha that was never set from the
     * normal 0 to 255 range.
     */
    public int alpha = -1;
    public ColorFilter colorFilter;
    public Rect bounds;

    public BackendWrapper(T delegate) {
        this.delegate = delegate;
    }

    @Override
    public void clear() {
        if (delegate != null) {
            delegate.clear();
        }
    }

    @Override
    public int getFrameCount() {
        return delegate == null ? 0 : delegate.getFrameCount();
    }

    /**
     * With no delegate the intrinsic size is reported as -1, while counts, loop count, duration
     * and byte size fall back to 0.
     */
    @Override
    public int getIntrinsicHeight() {
        return delegate == null ? -1 : delegate.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return delegate == null ? -1 : delegate.getIntrinsicWidth();
    }

    @Override
    public int getLoopCount() {
        return delegate == null ? 0 : delegate.getLoopCount();
    }

    @Override
    public int getSizeInBytes() {
        return delegate == null ? 0 : delegate.getSizeInBytes();
    }

    @Override
    public int getFrameDurationMs(int frameNumber) {
        return delegate == null ? 0 : delegate.getFrameDurationMs(frameNumber);
    }

    @Override
    public boolean isFrameCached(int frameNumber) {
        return delegate != null && delegate.isFrameCached(frameNumber);
    }

    @Override
    public void setAlpha(int alpha) {
        if (delegate != null) {
            delegate.setAlpha(alpha);
        }
        // The value is stored even when the delegate is null, so it can still be read back from
        // the public field.
        this.alpha = alpha;
    }

    @Override
    public void setBounds(Rect bounds) {
        if (delegate != null) {
            delegate.setBounds(bounds);
        }
        this.bounds = bounds;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (delegate != null) {
            delegate.setColorFilter(colorFilter);
        }
        this.colorFilter = colorFilter;
    }

    /**
     * Returns false when there is no delegate, meaning nothing was drawn.
     */
    @Override
    public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
        return delegate != null && delegate.drawFrame(parent, canvas, frameNumber);
    }
}
