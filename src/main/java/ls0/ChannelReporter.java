package ls0;

import java.util.HashMap;
import java.util.Map;

import app.evmero.report.EvmeroLogger;

public final class ChannelReporter {

    private ChannelReporter() {
    }

    /**
     * Reports the URL the app was opened with; an open without a URL is not reported.
     */
    public static void reportOpenUrl(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("url", url);
        EvmeroLogger.reportStatEvent("OPEN_URL", params);
    }
}
