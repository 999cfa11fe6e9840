/*
 * Supplies UeiReporter with the sessionId of the log session from EventLogUtils, or null when
 * getLogSession returns null.
 */
package diagnostics;

import app.log.report.EventLogUtils;
import app.log.report.LogSession;

import uei.UeiReporter;

/** 当前会话信息提供者实现 */
public final class CurrentSessionProvider implements UeiReporter.SessionProvider {
    public static final CurrentSessionProvider INSTANCE = new CurrentSessionProvider();

    @Override
    public final String getSessionId() {
        LogSession logSession = EventLogUtils.getLogSession();
        return logSession != null ? logSession.sessionId : null;
    }
}
