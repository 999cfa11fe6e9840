package app.sessionlog;

import app.utils.LogUtil2;
import io.reactivex.functions.Consumer;

/**
 * Logs how many batch events of a session one post sent.
 */
public final class H5BatchResultLogger implements Consumer<Integer> {
    private final SessionLogger logger;

    public H5BatchResultLogger(SessionLogger logger) {
        this.logger = logger;
    }

    @Override
    public void accept(Integer sent) {
        LogUtil2.logWarningTagged("SessionLogger", "--- h5BatchEvent, sent:" + sent + ", sessionId:" + logger.sessionId);
    }
}
