/*
 * Completion listener for a PixelCopy request. It records whether the copy succeeded in a shared
 * BooleanRef and wakes a thread waiting on ScreenshotCapture's lock.
 */
package page.monitor2;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Bitmap bitmap;
    public final Ref.BooleanRef resultHolder;

    @Override
    public final void onPixelCopyFinished(int result) {
        // 0 is PixelCopy.SUCCESS. On any other result the holder keeps its earlier value.
        if (result == 0) {
            this.resultHolder.element = true;
        }

        ScreenshotCapture helper = ScreenshotCapture.screenshotHelper;
        // Calling notify requires holding the monitor, hence the synchronized block. The notify
        // happens on failure too, so a waiting thread is released either way.
        synchronized (ScreenshotCapture.getLock(helper)) {
            // notify wakes only one thread waiting on this lock.
            ScreenshotCapture.getLock(helper).notify();
            Unit unit = Unit.INSTANCE;
        }
    }

    public PixelCopyListener(Bitmap bitmap, Ref.BooleanRef resultHolder) {
        this.bitmap = bitmap;
        this.resultHolder = resultHolder;
    }
}
