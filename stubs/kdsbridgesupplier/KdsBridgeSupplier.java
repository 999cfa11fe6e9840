// Stands in for the KDS SDK's supplier of its bridges, which no registry serves: the engine's
// bridges are not part of this app, so it supplies none.
package kdsbridgesupplier;

import java.util.Collections;
import java.util.List;

public final class KdsBridgeSupplier {

    public static final KdsBridgeSupplier instance = new KdsBridgeSupplier();

    private KdsBridgeSupplier() {
    }

    public List<Object> get() {
        return Collections.emptyList();
    }
}
