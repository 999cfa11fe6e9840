package app.bridge2;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import zi2.n0_2;

/**
 * Supplies the empty name-to-list map behind BridgeCenter.moduleLists; each invoke returns a new
 * map.
 */
public final class ModuleListFactory extends n0_2<HashMap<String, List<BridgeModuleSpec<?>>>> implements yi2.a_2<HashMap<String, List<BridgeModuleSpec<?>>>> {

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
