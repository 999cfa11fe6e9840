/*
 * Registry of bridge modules kept in two lazily created hash maps. One maps each module class to
 * its spec; the other maps each module name to every spec registered under that name. register()
 * writes to both maps, after optionally reporting a duplicate class when the global service config
 * asks for that check. getModule() reads back through the class map, which holds only the most
 * recent spec for each class.
 */
package app.bridge2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.error3.ExceptionReporter;
import config2.ServiceConfig;
import logging2.LogDelegate;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BridgeCenter {

    public static final Companion Companion = new Companion(null);

    private final Lazy moduleLists = LazyKt.lazy(ModuleListFactory.INSTANCE);

    private final Lazy moduleMap = LazyKt.lazy(ModuleMapFactory.INSTANCE);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Nullable
    public final <T extends BridgeModule> T getModule(@NotNull Class<T> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        BridgeModuleSpec bridgeModuleSpec = (BridgeModuleSpec) getModuleMap().get(clazz);
        BridgeModule bridgeModule = bridgeModuleSpec != null ? bridgeModuleSpec.getBridgeModule() : null;
        return bridgeModule instanceof BridgeModule ? (T) bridgeModule : null;
    }

    public final <T extends BridgeModule> void register(@NotNull BridgeModuleSpec<T> bridgeModuleSpec) {
        Intrinsics.checkParameterIsNotNull(bridgeModuleSpec, "bridgeModuleSpec");
        // Requires the global bridge center's config to be set; a null config throws
        // NullPointerException before anything is stored.
        ServiceConfig config = com.kwai.bridge.BridgeCenter.instance.getConfig();
        if (config == null) {
            Intrinsics.throwNpe();
        }
        // The duplicate check only reports through ExceptionReporter. Registration still goes
        // ahead, and the new spec replaces the old one in the class map.
        if (config.isCheckDuplicationRegister()) {
            BridgeModule bridgeModule = getModule(bridgeModuleSpec.getModuleClass());
            if (bridgeModule != null) {
                ExceptionReporter.INSTANCE.report(new IllegalStateException("duplication BridgeModule : old " + bridgeModule + " new " + bridgeModuleSpec.getBridgeModule()));
            }
        }
        LogDelegate.INSTANCE.info("BridgeCenter", "do registerBridgeModule " + bridgeModuleSpec.getBridgeModule().getModuleName() + " : " + bridgeModuleSpec.getBridgeModule(), null);
        HashMap<String, List<BridgeModuleSpec<?>>> moduleLists = getModuleLists();
        String moduleName = bridgeModuleSpec.getBridgeModule().getModuleName();
        // Specs sharing a module name build up in one list in registration order, so registering A
        // and then B, both named "ui", gives ["ui" -> [A, B]].
        List list = TypeIntrinsics.asMutableList(moduleLists.get(moduleName));
        if (list == null) {
            list = new ArrayList<>();
            moduleLists.put(moduleName, list);
        }
        list.add(bridgeModuleSpec);
        getModuleMap().put(bridgeModuleSpec.getModuleClass(), bridgeModuleSpec);
    }

    /**
     * The first call builds the map through ModuleMapFactory; later calls return the same
     * instance.
     */
    public final HashMap<Class<? extends BridgeModule>, BridgeModuleSpec<?>> getModuleMap() {
        return (HashMap) moduleMap.getValue();
    }

    public final HashMap<String, List<BridgeModuleSpec<?>>> getModuleLists() {
        return (HashMap) moduleLists.getValue();
    }
}
