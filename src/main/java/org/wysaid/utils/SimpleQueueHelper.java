/*
 * Collects Runnables from any thread in a lock-free queue and runs them when a consumer drains it.
 * One drain runs every task, one also reports whether any task finished, and one discards all but
 * the last task polled. A task that throws ends that drain and the error is swallowed; tasks still
 * queued stay for the next drain.
 */
package org.wysaid.utils;

import java.util.concurrent.ConcurrentLinkedQueue;

import debug.DebugFlags;

public class SimpleQueueHelper {
    public ConcurrentLinkedQueue<Runnable> mQueue = null;

    public SimpleQueueHelper() {
        mQueue = new ConcurrentLinkedQueue<>();
    }

    public void consume() {
        try {
            Runnable run;
            while ((run = mQueue.poll()) != null) {
                run.run();
            }
        } catch (Throwable e) {
            if (DebugFlags.debugEnabled != 0) {
                e.getMessage();
            }
        }
    }

    /**
     * Returns true only if at least one task finished without throwing; if the first task throws,
     * the result is false.
     */
    public boolean consumeWithResult() {
        boolean res = false;
        try {
            Runnable run;
            while ((run = mQueue.poll()) != null) {
                run.run();
                res = true;
            }
        } catch (Throwable e) {
            if (DebugFlags.debugEnabled != 0) {
                e.getMessage();
            }
        }
        return res;
    }

    /**
     * Polls until the queue is empty and runs only the final task. For example, with A, B, C
     * queued, only C runs and A and B are dropped.
     */
    public void consumeLast() {
        try {
            Runnable run;
            Runnable lastRun = null;
            while (mQueue.size() > 0) {
                run = mQueue.poll();
                lastRun = run;
            }

            if (lastRun != null) {
                lastRun.run();
            }
        } catch (Throwable e) {
            if (DebugFlags.debugEnabled != 0) {
                e.getMessage();
            }
        }
    }

    public boolean isEmpty() {
        return mQueue.isEmpty();
    }

    public void offer(Runnable runnable) {
        mQueue.offer(runnable);
    }
}
