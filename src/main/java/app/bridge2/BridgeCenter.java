package app.bridge2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.error3.ExceptionReporter;
import config2.ServiceConfig;
import logging2.LogDelegate;
import zh2.a0_2;
import zh2.y_2;
import zi2.l0_2;
import zi2.u1_2;
import zi2.w_2;

/**
 * Registry of bridge modules indexed two ways: by name, keeping every spec, and by class, where
 * the last registration wins.
 */
public final class BridgeCenter {

    public static final Companion Companion = new Companion(null);

    public final y_2 moduleLists = a0_2.c(ModuleListFactory.INSTANCE);

    public final y_2 moduleMap = a0_2.c(ModuleMapFactory.INSTANCE);

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 marker) {
        }
    }

    @Nullable
    public final <T extends BridgeModule> T getModule(@NotNull Class<T> clazz) {
        l0_2.q(clazz, "clazz");
        BridgeModuleSpec bridgeModuleSpec = (BridgeModuleSpec) getModuleMap().get(clazz);
        BridgeModule bridgeModule = bridgeModuleSpec != null ? bridgeModuleSpec.getBridgeModule() : null;
        return bridgeModule instanceof BridgeModule ? (T) bridgeModule : null;
    }

    public final <T extends BridgeModule> void register(@NotNull BridgeModuleSpec<T> bridgeModuleSpec) {
        l0_2.q(bridgeModuleSpec, "bridgeModuleSpec");
        ServiceConfig config = com.kwai.bridge.BridgeCenter.instance.getConfig();
        if (config == null) {
            l0_2.L();
        }
        // This runs before the put below; otherwise getModule would find the new spec itself. A
        // duplicate is only reported, and the new spec still replaces the old one.
        if (config.isCheckDuplicationRegister()) {
            BridgeModule bridgeModule = getModule(bridgeModuleSpec.getModuleClass());
            if (bridgeModule != null) {
                ExceptionReporter.INSTANCE.report(new IllegalStateException("duplication BridgeModule : old " + bridgeModule + " new " + bridgeModuleSpec.getBridgeModule()));
            }
        }
        LogDelegate.INSTANCE.info("BridgeCenter", "do registerBridgeModule " + bridgeModuleSpec.getBridgeModule().getModuleName() + " : " + bridgeModuleSpec.getBridgeModule(), null);
        HashMap<String, List<BridgeModuleSpec<?>>> moduleLists = getModuleLists();
        String moduleName = bridgeModuleSpec.getBridgeModule().getModuleName();
        // Specs sharing a module name accumulate in one list, in registration order.
        List list = u1_2.g(moduleLists.get(moduleName));
        if (list == null) {
            list = new ArrayList<>();
            moduleLists.put(moduleName, list);
        }
        list.add(bridgeModuleSpec);
        getModuleMap().put(bridgeModuleSpec.getModuleClass(), bridgeModuleSpec);
    }

    public final HashMap<Class<? extends BridgeModule>, BridgeModuleSpec<?>> getModuleMap() {
        return (HashMap) moduleMap.getValue();
    }

    public final HashMap<String, List<BridgeModuleSpec<?>>> getModuleLists() {
        return (HashMap) moduleLists.getValue();
    }
}
