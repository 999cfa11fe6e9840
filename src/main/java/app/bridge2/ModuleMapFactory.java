package app.bridge2;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import zi2.n0_2;

/**
 * Supplies the empty class-to-spec map behind BridgeCenter.moduleMap; each invoke returns a new
 * map.
 */
public final class ModuleMapFactory extends n0_2<HashMap<Class<? extends BridgeModule>, BridgeModuleSpec<?>>> implements yi2.a_2<HashMap<Class<? extends BridgeModule>, BridgeModuleSpec<?>>> {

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
