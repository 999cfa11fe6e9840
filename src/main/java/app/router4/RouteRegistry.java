/*
 * Keeps a map of named routes, each a regex paired with a handler, and dispatches a uri to them.
 * route first makes sure the one-time init has run. It then tries every route whose pattern finds
 * a match anywhere in the uri text. Init registers a DefaultActivityHandler in the interceptors
 * list of the registry instance held by ServiceLocator.
 */
package app.router4;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import routehandler.DefaultActivityHandler;
import service.ServiceLocator;

@Deprecated
public class RouteRegistry {
    /**
     * Set under the class lock before the handler is added, so init adds the handler at most once.
     */
    public static volatile boolean initialized = false;

    public static class Route {
        @NonNull
        public Pattern pattern;
        @NonNull
        public RouteHandler handler;
    }

    @NonNull
    public ConcurrentHashMap<String, Route> routes = new ConcurrentHashMap<>();

    @Deprecated
    public int route(Context context, Uri uri, Intent intent) {
        init();
        // Keys come in ConcurrentHashMap iteration order, not in the order they were registered.
        // When several patterns match, which handler is tried first is not fixed.
        Iterator<String> it = this.routes.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            // A route can be removed between reading its key and this get, which is why the result
            // is checked for null.
            Route route = this.routes.get(key);
            if (route != null && route.pattern.matcher(uri.toString()).find()) {
                int handle = route.handler.handle(context, uri, intent, key);
                // 1 means the handler declined, and any other value is returned at once. If every
                // route declines or none matches, the method returns 1.
                if (handle != 1) {
                    return handle;
                }
            }
        }
        return 1;
    }

    public static synchronized void init() {
        synchronized (RouteRegistry.class) {
            if (!initialized) {
                initialized = true;
                DefaultActivityHandler handler = new DefaultActivityHandler();
                RouteRegistry routeRegistry = (RouteRegistry) ServiceLocator.get(1313330233);
                // The handler is added only if the list holds no handler equal to the new one.
                if (!routeRegistry.interceptors.contains(handler)) {
                    routeRegistry.interceptors.add(handler);
                }
            }
        }
    }

    @NonNull
    public CopyOnWriteArrayList<ActivityHandler> interceptors = new CopyOnWriteArrayList<>();
}
