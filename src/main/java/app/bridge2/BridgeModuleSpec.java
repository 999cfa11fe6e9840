package app.bridge2;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

public final class BridgeModuleSpec<T extends BridgeModule> {

    @NotNull
    public final BridgeModule moduleInstance;

    @NotNull
    public final Class<T> moduleClass;

    @NotNull
    public final BridgeModule getBridgeModule() {
        return this.moduleInstance;
    }

    @NotNull
    public final Class<T> getModuleClass() {
        return this.moduleClass;
    }

    /**
     * Callers must pass an instance of type, because BridgeCenter.getModule casts it to T without
     * checking.
     */
    public BridgeModuleSpec(@NotNull Class<T> type, @NotNull BridgeModule bridgeModule) {
        l0_2.q(type, "type");
        l0_2.q(bridgeModule, "bridgeModule");
        this.moduleClass = type;
        this.moduleInstance = bridgeModule;
    }
}
