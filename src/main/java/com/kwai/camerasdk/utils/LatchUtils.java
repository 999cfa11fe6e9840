/*
 * Waits on a CountDownLatch for up to a time limit without letting a thread interrupt end the wait
 * early; any interrupt seen during the wait is raised again on the calling thread before the
 * method returns.
 */
package com.kwai.camerasdk.utils;

import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LatchUtils {
    public interface InterruptibleTask {
        void run() throws InterruptedException;
    }

    public static boolean awaitUninterruptibly(final CountDownLatch latch, long millis) {
        // Read from the monotonic elapsed-realtime clock at entry, so each retry waits only what
        // is left of the limit: 1000 ms with an interrupt after 300 ms retries for 700.
        long endTimeMs = SystemClock.elapsedRealtime();
        boolean result = false;
        long remainingTimeoutMs = millis;
        boolean interrupted = false;
        while (true) {
            try {
                result = latch.await(remainingTimeoutMs, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                interrupted = true;
                // Keep waiting for the rest of the timeout; the interrupt is restored on return.
                remainingTimeoutMs = millis - (SystemClock.elapsedRealtime() - endTimeMs);
                if (remainingTimeoutMs > 0) {
                    continue;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }
}
