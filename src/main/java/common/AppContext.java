package common;

import android.app.Application;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.context.AppContextHolder;

/**
 * The application and the monitors registered with it, looked up by their class.
 */
public final class AppContext {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private AppContext() {
    }

    public static Context get() {
        return AppContextHolder.getContext();
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    public static Application getApplication() {
        return AppContextHolder.getApplication();
    }

    public static void register(Object service) {
        services.put(service.getClass(), service);
    }

    /** The registered object of that class, or of a subclass of it; null when none is. */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            for (Object candidate : services.values()) {
                if (type.isInstance(candidate)) {
                    return (T) candidate;
                }
            }
        }
        return (T) service;
    }
}
