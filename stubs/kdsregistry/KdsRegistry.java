// Stands in for the KDS SDK's component registry, which no registry serves: it keeps the
// components it is given; no engine here uses them.
package kdsregistry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KdsRegistry {

    public static final KdsRegistry instance = new KdsRegistry();

    public final List<Object> components = new CopyOnWriteArrayList<>();

    private KdsRegistry() {
    }

    public void register(List<?> supplied) {
        components.addAll(supplied);
    }
}
