/*
 * Holds one process-wide list that components are appended to; duplicates are kept, and order is
 * registration order.
 */
package registry;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's registered components, in the order they were registered.
 */
public final class ComponentRegistry {

    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    /**
     * Copy-on-write lets threads register without locking and gives readers a stable snapshot
     * while iterating.
     */
    private final List<Object> components = new CopyOnWriteArrayList<>();

    private ComponentRegistry() {
    }

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public void register(@NonNull Object component) {
        components.add(component);
    }
}
