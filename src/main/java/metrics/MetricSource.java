package metrics;

/**
 * Single metric which we can add listeners.
 */
public interface MetricSource {
    /**
     * Registers a listener for progress reported under getKey.
     */
    void addListener(ProgressListener listener);

    float getProgress();

    String getKey();
}
