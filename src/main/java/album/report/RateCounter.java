/*
 * Turns a stream of integer samples into a per-second rate, measured over windows of sampleSize
 * calls, and reports switches between busy and idle through Listener. The two thresholds form a
 * hysteresis: the counter turns busy only above highThreshold and goes back to idle only below
 * lowThreshold.
 */
package album.report;

import android.os.SystemClock;

public class RateCounter {
    public final int highThreshold;
    public final int lowThreshold;
    public final int sampleSize;
    public Listener listener;
    public int sampleCount = 0;
    public int accumulated = 0;
    public long lastTimeMillis = 0;
    public int lastRate = 0;
    public boolean active = false;

    /**
     * active is not cleared here, so the busy or idle state survives a reset.
     */
    public void reset() {
        sampleCount = 0;
        accumulated = 0;
        lastTimeMillis = 0;
        lastRate = 0;
    }

    public void addSample(int sample) {
        accumulated += sample;
        ++sampleCount;
        if (sampleCount >= sampleSize) {
            final long timeMs = SystemClock.uptimeMillis();
            // The first full window only records its end time, because lastTimeMillis starts at 0.
            // A window that sums to 0 is not rated, but it still starts a new window.
            if (accumulated != 0 && lastTimeMillis > 0 && timeMs > lastTimeMillis) {
                // The sum is scaled to a per-second rate. For example, 300 over 150 ms gives 2000,
                // so with highThreshold 1000 an idle counter becomes active and calls onBusy. An
                // unchanged rate skips the state check.
                int rate = (int) ((accumulated * 1000) / (timeMs - lastTimeMillis));
                if (rate != lastRate) {
                    lastRate = rate;
                    if (active) {
                        if (Math.abs(rate) < lowThreshold) {
                            active = false;
                            if (listener != null) {
                                listener.onIdle();
                            }
                        }
                    } else {
                        if (Math.abs(rate) > highThreshold) {
                            active = true;
                            if (listener != null) {
                                listener.onBusy();
                            }
                        }
                    }
                }
            }
            accumulated = 0;
            sampleCount = 0;
            lastTimeMillis = timeMs;
        }
    }

    public interface Listener {
        void onIdle();
        void onBusy();
    }

    public RateCounter(int highThreshold, int lowThreshold, int sampleSize) {
        this.highThreshold = highThreshold;
        this.lowThreshold = lowThreshold;
        this.sampleSize = sampleSize;
    }
}
