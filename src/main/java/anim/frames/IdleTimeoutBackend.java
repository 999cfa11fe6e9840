/*
 * Adds idle detection to a wrapped frame backend: each drawFrame records the clock time and makes
 * sure one delayed check is pending on the scheduler. The check clears the pending flag and then
 * either calls the listener, once the gap since the last frame exceeds the timeout, or schedules
 * itself again. Both the check and scheduleCheck run under the instance lock, so at most one check
 * is queued at a time.
 */
package anim.frames;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.facebook.common.time.MonotonicClock;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class IdleTimeoutBackend<T extends FrameBackend> extends BackendWrapper<T> {

    /**
     * Backend 长时间没有绘制时的回调
     */
    public interface OnInactiveListener {
        /**
         * {@link FrameBackend} 被认为无活动时到达.
         */
        void onInactive();
    }

    public OnInactiveListener listener;
    public boolean scheduled = false;
    public long lastFrameTime;
    public long inactivityTimeoutMs = 2000L;
    public long checkDelayMs = 1000L;
    public final MonotonicClock clock;
    public final ScheduledExecutorService scheduler;
    public final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (IdleTimeoutBackend.this) {
                scheduled = false;
                // The comparison is strictly greater: with the defaults, a last frame at 0 is
                // checked at 1000 and 2000, neither over 2000 ms, and the listener fires at the
                // 3000 check.
                boolean shouldTimeout = clock.now() - lastFrameTime > inactivityTimeoutMs;
                if (shouldTimeout) {
                    OnInactiveListener listener = IdleTimeoutBackend.this.listener;
                    if (listener != null) {
                        // After the listener fires, nothing is rescheduled until the next
                        // drawFrame.
                        listener.onInactive();
                    }
                } else {
                    scheduleCheck();
                }
            }
        }
    };

    public IdleTimeoutBackend(T delegate, OnInactiveListener listener,
                              MonotonicClock clock,
                              ScheduledExecutorService scheduler) {
        super(delegate);
        this.listener = listener;
        this.clock = clock;
        this.scheduler = scheduler;
    }

    public synchronized void scheduleCheck() {
        if (!scheduled) {
            scheduled = true;
            scheduler.schedule(checkRunnable, checkDelayMs, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
        // The time is taken before drawing, so the time spent in a slow draw counts toward the
        // idle gap.
        lastFrameTime = clock.now();
        boolean res = super.drawFrame(parent, canvas, frameNumber);
        scheduleCheck();
        return res;
    }

}
