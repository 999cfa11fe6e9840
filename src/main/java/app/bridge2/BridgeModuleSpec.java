/*
 * Immutable pairing of a module class with the module instance registered for it. BridgeCenter
 * keys its class map by moduleClass and groups specs by the instance's module name. The
 * constructor only null-checks both values.
 */
package app.bridge2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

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

    public BridgeModuleSpec(@NotNull Class<T> type, @NotNull BridgeModule bridgeModule) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(bridgeModule, "bridgeModule");
        this.moduleClass = type;
        this.moduleInstance = bridgeModule;
    }
}
