/*
 * Runnable submitted by ExceptionReporter that builds one flat JSON report of an error shown to
 * the user and writes it both to the shared ErrorUiLogger and as a custom event on the LogManager.
 * All inputs are captured at construction and read only when run executes on the executor's
 * thread.
 */
package error.report;

import app.exception.JsonBuilder;

import com.velbeno.gifshow.log.LogManager;

import java.util.Map;

public final class ReportUiHintTask implements Runnable {
    public final String page;
    public final String cause;
    public final ExceptionReporter reporter;
    public final ErrorAction action;
    public final Map<String, String> extras;
    public final LogManager logger;

    public ReportUiHintTask(String page, String cause, ExceptionReporter reporter, ErrorAction action, Map<String, String> extras, LogManager logger) {
        this.page = page;
        this.cause = cause;
        this.reporter = reporter;
        this.action = action;
        this.extras = extras;
        this.logger = logger;
    }

    @Override
    public final void run() {
        String page;
        String cause;
        ErrorAction action;
        Map<String, String> extras;
        LogManager logger;
        JsonBuilder b3 = JsonBuilder.create();
        b3.putString("tag", "ErrorUIHint");
        page = this.page;
        b3.putString("page", page);
        cause = this.cause;
        b3.putString("cause", cause);
        ExceptionReporter reporter2 = this.reporter;

        // 写入Handler
        b3.putString("handler", reporter2.handler);
        action = this.action;
        // Records the kind from the ErrorAction, "dialog" or "toast", and its message, which may
        // be null.
        b3.putString("action", action.action);
        b3.putString("message", action.message);
        extras = this.extras;
        // Extras are written after the fixed keys; a null map adds none.
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                b3.putString(entry.getKey(), entry.getValue());
            }
        }
        String json = b3.toJsonString();
        ErrorUiLogger logger2 = ErrorUiLogger.Companion.getInstance();

        // Both sinks get the same JSON string.
        logger2.log("KwaiErrorUI", json);
        logger = this.logger;
        logger.logCustomEvent("KwaiErrorUI", json, 5);
    }
}
