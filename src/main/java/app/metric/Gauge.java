package app.metric;

import app.source.Source;

/**
 * Interface for getting metrics data.
 */
public interface Gauge {
    /**
     * Gets the current value of metric.
     *
     * @return The current value of metric
     */
    int value();

    /**
     * Determines if metric data is prepared.
     *
     * @return Return {@code true} if metric data is prepared or {@code false} otherwise
     */
    boolean isReady();

    /**
     * Gets the current value of metric by specified source.
     *
     * @param source Source of metric
     * @return The current value of metric
     */
    default int currentValue(Source source) {
        // By default the source is ignored and the plain value is returned; implementations may
        // override this per source.
        return value();
    }
}
