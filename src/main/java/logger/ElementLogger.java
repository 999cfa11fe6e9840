package logger;

import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.HashMap;
import java.util.Map;

import app.evmero.report.EvmeroLogger;

/**
 * Logs one element event: the element's action name and its params (a JSON string), with the page
 * it happened on when there is one.
 */
public final class ElementLogger {
    private final String action;
    private String params = "";

    private ElementLogger(String action) {
        this.action = action;
    }

    public static ElementLogger of(String action) {
        return new ElementLogger(action);
    }

    public ElementLogger params(String params) {
        this.params = params == null ? "" : params;
        return this;
    }

    public void log(GifshowActivity activity) {
        Map<String, Object> content = new HashMap<>();
        content.put("params", params);
        if (activity != null) {
            content.put("page", activity.getPagePath());
        }
        EvmeroLogger.reportStatEvent(action, content);
    }
}
