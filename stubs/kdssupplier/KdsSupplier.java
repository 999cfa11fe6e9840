// Stands in for the KDS SDK's supplier of its components, which no registry serves: the engine's
// components are not part of this app, so it supplies none.
package kdssupplier;

import java.util.Collections;
import java.util.List;

public final class KdsSupplier {

    public static final KdsSupplier instance = new KdsSupplier();

    private KdsSupplier() {
    }

    public List<Object> get() {
        return Collections.emptyList();
    }
}
