package bridge;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Bridge helpers: a single background executor for bridge work, and reading a URI's query.
 */
public final class BridgeInfo {
    private static final BridgeInfo instance = new BridgeInfo();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "bridge-worker");
        thread.setDaemon(true);
        return thread;
    });

    public static BridgeInfo getInstance() {
        return instance;
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    /** A log page's name. Pages are known here by their number only, so the number is the name. */
    public static String pageNameOf(int page) {
        return String.valueOf(page);
    }

    /** The query parameters in their order; a repeated name keeps its first value. */
    public static LinkedHashMap<String, String> parseQuery(Uri uri) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (uri == null || uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
