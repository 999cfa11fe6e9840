/*
 * Forwards each UeiReporter event and action name to EventLogUtils.logEvent with the fixed flag
 * value 3 | 16, which is 19.
 */
package diagnostics;

import app.log.report.EventLogUtils;

import uei.UeiReporter;

/** 诊断日志记录器实现 */
public final class DiagnosticLogger implements UeiReporter.EventLogger {
    public static final DiagnosticLogger INSTANCE = new DiagnosticLogger();

    @Override
    public final void log(String eventName, String actionName) {
        EventLogUtils.logEvent(eventName, actionName, 3 | 16);
    }
}
