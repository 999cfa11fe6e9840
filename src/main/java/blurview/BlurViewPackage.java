/*
 * Registers a single React Native view manager through the lazy package mechanism. It declares no
 * native modules and an empty module-info map, so its only contribution is a BlurViewManager
 * created on demand from its constructor reference.
 */
package blurview;

import com.cmcewen.blurview.BlurViewManager;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.facebook.react.LazyReactPackage;

import com.facebook.react.module.model.ReactModuleInfoProvider;

public class BlurViewPackage extends LazyReactPackage {

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        // The returned lambda produces an empty map, so this package declares no module info.
        return Collections::emptyMap;
    }

    @Override
    public List<ModuleSpec> getNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ModuleSpec> getViewManagers(ReactApplicationContext reactContext) {
        List<ModuleSpec> moduleSpecs = new ArrayList<>();
        // The spec holds a provider rather than a manager, so the manager is created only when the
        // spec is asked for it.
        moduleSpecs.add(ModuleSpec.viewManagerSpec(BlurViewManager::new));
        return moduleSpecs;
    }

}
