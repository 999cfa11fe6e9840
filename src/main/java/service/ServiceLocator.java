package service;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.IntFunction;
import java.util.function.Supplier;

import app.context.AppContextHolder;

/**
 * Hands out the services registered under their int ids. A service registered through a factory
 * is created on first lookup and kept. Ids registered neither way go to the resolver, which the
 * start sets to build the service from the app's IOC tables; what it returns is kept too. An id
 * nobody provides gives null.
 */
public final class ServiceLocator {
    private static final Map<Integer, Object> services = new ConcurrentHashMap<>();
    private static final Map<Integer, Supplier<?>> factories = new ConcurrentHashMap<>();
    private static volatile IntFunction<?> resolver;

    private ServiceLocator() {
    }

    public static void register(int id, Object service) {
        synchronized (factories) {
            services.put(id, service);
        }
    }

    public static void register(int id, Supplier<?> factory) {
        synchronized (factories) {
            factories.put(id, factory);
            services.remove(id);
        }
    }

    public static void setResolver(IntFunction<?> idResolver) {
        resolver = idResolver;
    }

    public static Object get(int id) {
        Object service = services.get(id);
        if (service == null) {
            Supplier<?> factory = factories.get(id);
            IntFunction<?> fallback = resolver;
            if (factory != null || fallback != null) {
                synchronized (factories) {
                    service = services.get(id);
                    factory = factories.get(id);
                    if (service == null) {
                        service = factory != null ? factory.get() : fallback.apply(id);
                        if (service != null) {
                            services.put(id, service);
                        }
                    }
                }
            }
        }
        return service;
    }

    public static Object getService(int id) {
        return get(id);
    }

    public static Object resolve(int id) {
        return get(id);
    }

    /** The application's preferences file of that name, opened with the given mode. */
    public static Object getPreferences(int mode, String name) {
        Context context = AppContextHolder.getContext();
        return context == null ? null : context.getSharedPreferences(name, mode);
    }
}
