package com.kwai.kds.image;

import com.facebook.react.LazyReactPackage;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The image package of KRN pages: its native module "KwaiImageView" (size and preload), as its
 * module info provider lists it. It has no view managers.
 */
public class KwaiImageReactPackage extends LazyReactPackage {

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        return getReactModuleInfoProviderViaReflection(this);
    }

    @Override
    public List<ModuleSpec> getViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ModuleSpec> getNativeModules(final ReactApplicationContext reactContext) {
        List<ModuleSpec> specs = new ArrayList<>();
        specs.add(ModuleSpec.nativeModuleSpec(KwaiImageModule.class, () -> new KwaiImageModule(reactContext)));
        return specs;
    }
}
