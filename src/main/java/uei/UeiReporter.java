package uei;

import android.content.Context;

import java.util.Map;

/**
 * Where the UI-interaction monitor sends what it finds: events to the event logger, status
 * values to the status map, with the app's context and session.
 */
public class UeiReporter {
    public final Context context;
    public final EventLogger eventLogger;
    public final Map<String, String> statusRecorder;
    public final SessionProvider sessionProvider;

    public UeiReporter(Context context, EventLogger eventLogger, Map<String, String> statusRecorder,
            SessionProvider sessionProvider) {
        this.context = context;
        this.eventLogger = eventLogger;
        this.statusRecorder = statusRecorder;
        this.sessionProvider = sessionProvider;
    }

    public interface EventLogger {
        void log(String eventName, String value);
    }

    public interface SessionProvider {
        String getSessionId();
    }
}
