/*
 * Static hook that forwards event reports, with a category, to one installed ILogger; reports are
 * dropped while none is set.
 */
package org.wysaid.nativePort;

public class CGEEventLogger {
    public interface ILogger {
        void report(String category, String errorStr);
    }

    public static void setLogger(ILogger logger) {
        sLogger = logger;
    }

    public static void report(String category, String errorStr) {
        if (sLogger != null) {
            sLogger.report(category, errorStr);
        }
    }

    public static CGEEventLogger.ILogger sLogger;
}
