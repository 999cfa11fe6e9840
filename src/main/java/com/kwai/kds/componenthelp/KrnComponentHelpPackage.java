/*
 * Lazy React package that exposes KrnComponentHelpModule and no view managers. The module is built
 * only when its spec's supplier runs, not when the package is created.
 */
package com.kwai.kds.componenthelp;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.facebook.react.LazyReactPackage;

import com.facebook.react.module.model.ReactModuleInfoProvider;

public class KrnComponentHelpPackage extends LazyReactPackage {

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        // The module info provider is obtained by reflection rather than constructed here.
        return getReactModuleInfoProviderViaReflection(this);
    }

    @Override
    public List<ModuleSpec> getViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ModuleSpec> getNativeModules(final ReactApplicationContext reactContext) {
        final List<ModuleSpec> moduleSpecList = new ArrayList<>();
        // The supplier captures reactContext, so each module it builds is bound to that context.
        moduleSpecList.add(ModuleSpec.nativeModuleSpec(KrnComponentHelpModule.class,
                () -> new KrnComponentHelpModule(reactContext)));
        return moduleSpecList;
    }
}
