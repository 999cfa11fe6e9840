/*
 * Receives the result of an asynchronous PixelCopy request and hands it to a thread that waits on
 * a shared lock. Success is written into the first slot of a caller-owned boolean array. A failure
 * code is reported as unexpected. In both cases the lock is then notified.
 */
package uei;

import android.view.PixelCopy;

import com.velbeno.utility.Log;

import app.startup2.LogOptFlag;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final boolean[ ] resultHolder;
    public final Object lock;
    public final long startTime;

    public PixelCopyCallback(long startTime, boolean[ ] resultHolder, Object lock) {
        this.startTime = startTime;
        this.resultHolder = resultHolder;
        this.lock = lock;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        long startTime = this.startTime;
        boolean[ ] resultHolder = this.resultHolder;
        Object lock = this.lock;
        if (UeiGlobals.debugLog && LogOptFlag.logOptFlag != 0) {
            Log.debug("UeiViewUtils", "getBitmapByPixelCopy() | ret = " + copyResult + ", flag = " + startTime + ", cost = " + (System.currentTimeMillis() - startTime));
        }
        // Zero is PixelCopy.SUCCESS; any other code leaves resultHolder[0] unchanged, so the
        // waiter sees whatever value it stored there before.
        if (copyResult == 0) {
            resultHolder[ 0 ] = true;
        } else {
            UeiManager.reportUnexpected("uei_pixel_copy_error", copyResult);
        }
        // Wake the thread waiting for the copy result
        synchronized (lock) {
            // notify wakes only one thread waiting on this lock.
            lock.notify();
        }
    }
}
