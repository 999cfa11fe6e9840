/*
 * Exposes one shared, stateless BridgeHolder instance through a static final field.
 */
package valmedex.bridge;

import org.jetbrains.annotations.NotNull;

public final class BridgeHolder {

    @NotNull
    public static final BridgeHolder INSTANCE = new BridgeHolder();
}
