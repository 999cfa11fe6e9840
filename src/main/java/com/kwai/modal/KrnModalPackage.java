/*
 * React Native package for the modal feature: it registers one native module and two view managers
 * lazily, so each is built only when React first asks for it, and it supplies a fixed module info
 * table.
 */
package com.kwai.modal;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

import reactextensions.ReactPackageSpec;

import com.facebook.react.module.model.ReactModuleInfoProvider;

import com.facebook.react.LazyReactPackage;

public class KrnModalPackage extends LazyReactPackage implements ReactPackageSpec {
    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        // Returns the shared singleton provider rather than a new one for each call.
        return KrnModalReactModuleInfoProvider.INSTANCE;
    }

    @Override
    public List<ModuleSpec> getNativeModules(ReactApplicationContext reactApplicationContext) {
        ArrayList arrayList = new ArrayList();
        // The lambda captures the context and defers building the module until it is first
        // requested.
        arrayList.add(ModuleSpec.nativeModuleSpec(KrnReactModalModule.class, () -> new KrnReactModalModule(reactApplicationContext)));
        return arrayList;
    }

    @Override
    public List<ModuleSpec> getViewManagers(ReactApplicationContext reactApplicationContext) {
        ArrayList arrayList = new ArrayList();
        // Each manager registers under its own name (RCTModalHostView, KrnUseOfficialModalHostView).
        arrayList.add(ModuleSpec.viewManagerSpec(KrnReactModalHostManager::new));
        // This manager needs no context, so a constructor reference serves as its factory.
        arrayList.add(ModuleSpec.viewManagerSpec(KrnReactModalHostSubViewManager::new));
        return arrayList;
    }
}
