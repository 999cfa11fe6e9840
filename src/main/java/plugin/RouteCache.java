package plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The deep links pages have asked to open in this process, each with when it was first asked for. */
public final class RouteCache {
    private static final Map<String, Long> sRoutes = new ConcurrentHashMap<>();

    private RouteCache() {
    }

    public static Long get(String deeplink) {
        return sRoutes.get(deeplink);
    }

    public static void put(String deeplink) {
        sRoutes.putIfAbsent(deeplink, System.currentTimeMillis());
    }
}
