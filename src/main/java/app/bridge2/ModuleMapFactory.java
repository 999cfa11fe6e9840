/*
 * Supplier for BridgeCenter's lazy class map. invoke() returns a new empty HashMap from module
 * class to its spec; the lazy delegate runs it only once, so every registration and lookup uses
 * that single map.
 */
package app.bridge2;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class ModuleMapFactory extends Lambda<HashMap<Class<? extends BridgeModule>, BridgeModuleSpec<?>>> implements kotlin.jvm.functions.Function0<HashMap<Class<? extends BridgeModule>, BridgeModuleSpec<?>>> {

    public static final ModuleMapFactory INSTANCE = new ModuleMapFactory();

    public ModuleMapFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final HashMap<Class<? extends BridgeModule>, BridgeModuleSpec<?>> invoke() {
        return new HashMap<>();
    }
}
