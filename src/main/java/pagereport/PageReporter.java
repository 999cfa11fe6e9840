package pagereport;

import com.google.gson.Gson;
import com.velbeno.gifshow.log.LogManager;

import java.util.Map;

import service.ServiceLocator;

/** Reports page-stack events (marking targets, going back) as custom events of the log, with their params. */
public class PageReporter {
    public static final PageReporter INSTANCE = new PageReporter();

    public void report(String event, Map<String, Object> params) {
        ((LogManager) ServiceLocator.get(1261527171)).logCustomEvent(event, params == null ? "{}" : new Gson().toJson(params));
    }

    /** report as a Kotlin caller with default arguments calls it (the two further arguments are unused). */
    public static void report(PageReporter reporter, String event, Map<String, Object> params, Object unused,
            Object unusedToo, int mask, Object marker) {
        reporter.report(event, params);
    }
}
