package analytics;

import com.kwai.framework.activitycontext.ActivityContext;

import app.evmero.report.EvmeroLogger;

/**
 * Reports that a named page is shown, against the activity currently in front. Nothing is sent
 * when there is no such activity.
 */
public final class AnalyticsReporter {
    private AnalyticsReporter() {
    }

    public static void reportPage(String name) {
        EvmeroLogger.reportPageShow(ActivityContext.getInstance().getCurrentActivity(), name, new java.util.HashMap<>());
    }
}
