/*
 * Reports events and errors, each with an integer code, a name or message, and a parameter map.
 */
package app.config7;

import java.util.Map;

public interface EventLogger {
    void logEvent(int eventType, String eventName, Map<String, Object> params);
    void logError(int errorCode, String errorMessage, Map<String, Object> params);

    /**
     * The default logger that AppServices.Builder falls back to; neither method records or
     * forwards anything.
     */
    class NoOpEventLogger implements EventLogger {
        @Override
        public void logEvent(int eventType, String eventName, Map<String, Object> params) {
            // No-op implementation
            if (params != null) {
                params.toString();
            }
        }

        @Override
        public void logError(int errorCode, String errorMessage, Map<String, Object> params) {
            // No-op implementation
            if (params != null) {
                params.toString();
            }
        }
    }
}
