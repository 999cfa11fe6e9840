/*
 * Supplier for BridgeCenter's lazy name map. invoke() returns a new empty HashMap from module name
 * to its registered specs, and the lazy delegate calls it only once, so every registration shares
 * that map.
 */
package app.bridge2;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class ModuleListFactory extends Lambda<HashMap<String, List<BridgeModuleSpec<?>>>> implements kotlin.jvm.functions.Function0<HashMap<String, List<BridgeModuleSpec<?>>>> {

    public static final ModuleListFactory INSTANCE = new ModuleListFactory();

    public ModuleListFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final HashMap<String, List<BridgeModuleSpec<?>>> invoke() {
        return new HashMap<>();
    }
}
