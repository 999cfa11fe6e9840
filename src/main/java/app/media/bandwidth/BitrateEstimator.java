/*
 * Bitrate estimator contract: samples of bytes over a duration in milliseconds feed a single long
 * estimate, which reset clears.
 */
package app.media.bandwidth;

public interface BitrateEstimator {
    void addSample(long bytesTransferred, long durationMs);

    long getEstimate();

    void reset();
}
