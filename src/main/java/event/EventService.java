package event;

import java.util.HashMap;
import java.util.Map;

import infra.Services;

/**
 * The services a page-engine unit manager hands to its units, looked up by type. Built through
 * its Builder.
 */
public final class EventService implements Services {
    private final Map<Class<?>, Object> services;

    private EventService(Map<Class<?>, Object> services) {
        this.services = services;
    }

    @Override
    public <T> T get(Class<T> type) {
        return type.cast(services.get(type));
    }

    public static final class Builder {
        private final Map<Class<?>, Object> services = new HashMap<>();

        public <T> Builder add(Class<T> type, T service) {
            services.put(type, service);
            return this;
        }

        public EventService build() {
            return new EventService(new HashMap<>(services));
        }
    }
}
