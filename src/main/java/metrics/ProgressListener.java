package metrics;

/**
 * Listen to set of metrics.
 */
public interface ProgressListener {
    /**
     * Called with the metric's key and its current progress value.
     */
    void onMetric(String key, float progress);
}
