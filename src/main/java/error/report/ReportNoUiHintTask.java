/*
 * Runnable that turns an error not shown to the user into one flat JSON object and writes it both
 * to the shared ErrorUiLogger and as a custom event on the LogManager; it matches ReportUiHintTask
 * without the action fields.
 */
package error.report;

import app.exception.JsonBuilder;

import com.velbeno.gifshow.log.LogManager;

import java.util.Map;

public final class ReportNoUiHintTask implements Runnable {
    public final String page;
    public final String cause;
    public final ExceptionReporter reporter;
    public final Map<String, String> extras;
    public final LogManager logger;

    public ReportNoUiHintTask(String page, String cause, ExceptionReporter reporter, Map<String, String> extras, LogManager logger) {
        this.page = page;
        this.cause = cause;
        this.reporter = reporter;
        this.extras = extras;
        this.logger = logger;
    }

    @Override
    public final void run() {
        String page;
        String cause;
        Map<String, String> extras;
        LogManager logger;
        // Fixed keys go in first, then each extras entry as a string, and a null extras map adds
        // nothing. Null values such as a missing page are passed to putString as they are.
        JsonBuilder b3 = JsonBuilder.create();
        b3.putString("tag", "ErrorNoUIHint");
        page = this.page;
        b3.putString("page", page);
        cause = this.cause;
        b3.putString("cause", cause);
        ExceptionReporter reporter2 = this.reporter;

        // 写入Handler
        b3.putString("handler", reporter2.handler);
        extras = this.extras;
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                b3.putString(entry.getKey(), entry.getValue());
            }
        }
        String json = b3.toJsonString();
        // The same JSON string goes to both sinks, so the two logs carry identical payloads.
        ErrorUiLogger logger2 = ErrorUiLogger.Companion.getInstance();

        logger2.log("KwaiErrorUI", json);
        logger = this.logger;
        logger.logCustomEvent("KwaiErrorUI", json, 5);
    }
}
