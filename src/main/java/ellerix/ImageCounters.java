/*
 * Per-request counters that MetricsListener writes. A value of -1 marks a count never touched, and
 * cancelled starts false.
 */
package ellerix;

public class ImageCounters {
    public boolean cancelled = false;
    public int retryCount = -1;
    public float ratio = -1.0f;
    public int frameCount = -1;
    public int bytes = -1;
    public int sampleSize = -1;

    public int getRetryCount() {
        return this.retryCount;
    }

    public int getFrameCount() {
        return this.frameCount;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }
}
