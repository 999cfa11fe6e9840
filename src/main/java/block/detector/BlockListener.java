package block.detector;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

/**
 * BlockDetector passes the closing sample time first, then elapsed wall time and thread CPU time.
 */
@Metadata
public interface BlockListener {
    /**
     * Called when a message took longer than the threshold.
     */
    void onBlock(long wallTimeMs, long blockTimeMs, long cpuTimeMs, @NotNull String stackTrace);

    /**
     * Notify to start sampling the stack trace.
     */
    void onStartSampleStackTrace();

    /**
     * Notify to stop sampling the stack trace.
     */
    void onStopSampleStackTrace();
}
