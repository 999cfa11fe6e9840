/*
 * Serializes a report to JSON with the shared Gson and logs it under the given key through the
 * reporter's event logger, optionally running a follow-up task first.
 */
package uei;

import com.kwai.performance.uei.monitor.config.UeiConfig;
import com.kwai.performance.uei.monitor.model.UeiBaseReport;

public final class ReportSerializeTask implements Runnable {
    public final UeiConfig config;
    public final String key;
    public final UeiBaseReport report;
    public final boolean uiThreadFlag;
    public final Runnable afterTask;

    public ReportSerializeTask(boolean uiThreadFlag, UeiConfig config, Runnable runnable, String key, UeiBaseReport report) {
        this.uiThreadFlag = uiThreadFlag;
        this.config = config;
        this.afterTask = runnable;
        this.key = key;
        this.report = report;
    }

    @Override
    public final void run() {
        // The follow-up runs only when the report came from the UI thread and UI-thread capture is
        // off in the config; in every other case this task never runs it.
        boolean shouldDelay = this.uiThreadFlag && !this.config.uiThreadCap;
        if (shouldDelay) {
            this.afterTask.run();
        }
        String json;
        try {
            json = UeiGlobals.gson.toJson(this.report);
        } catch (OutOfMemoryError error) {
            // Drop bulky data and retry once
            this.report.trim();
            // If this retry also runs out of memory, the error is not caught and nothing is
            // logged.
            json = UeiGlobals.gson.toJson(this.report);
        }
        UeiManager.reporter.eventLogger.log(this.key, json);
    }
}
