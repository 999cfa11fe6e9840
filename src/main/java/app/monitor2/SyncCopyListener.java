/*
 * PixelCopy callback that records success in a shared flag and wakes the thread waiting on
 * ScreenshotUtil.LOCK.
 */
package app.monitor2;

import android.view.PixelCopy;

import com.kwai.performance.stability.crash.monitor.util.ScreenshotUtil;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SyncCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Ref.BooleanRef successRef;

    public SyncCopyListener(Ref.BooleanRef booleanRef) {
        this.successRef = booleanRef;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        Ref.BooleanRef success = this.successRef;
        Intrinsics.checkNotNullParameter(success, "$success");
        // Only result 0 sets the flag; any other result leaves it as the caller set it. The flag
        // is written before notify, so the woken thread sees it.
        if (copyResult == 0) {
            success.element = true;
        }
        Object obj = ScreenshotUtil.LOCK;
        synchronized (obj) {
            obj.notify();
            Unit unit = Unit.INSTANCE;
        }
    }
}
