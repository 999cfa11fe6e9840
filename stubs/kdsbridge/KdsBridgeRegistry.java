// Stands in for the KDS SDK's bridge registry, which no registry serves: it keeps the bridges it
// is given; no engine here calls them.
package kdsbridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KdsBridgeRegistry {

    public static final KdsBridgeRegistry instance = new KdsBridgeRegistry();

    public final List<Object> bridges = new CopyOnWriteArrayList<>();

    private KdsBridgeRegistry() {
    }

    public void register(List<?> supplied) {
        bridges.addAll(supplied);
    }
}
