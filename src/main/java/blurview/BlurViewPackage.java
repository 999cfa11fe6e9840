package blurview;

import com.cmcewen.blurview.BlurViewManager;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ke.c_2;

import ze.b_2;

/**
 * Registers one view manager under the name "BlurView" and no native modules.
 */
public class BlurViewPackage extends c_2 {

    @Override
    public b_2 getReactModuleInfoProvider() {
        // The supplier returns an empty map, so this package provides no module info entries.
        return Collections::emptyMap;
    }

    @Override
    public List<ModuleSpec> getNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ModuleSpec> getViewManagers(ReactApplicationContext reactContext) {
        List<ModuleSpec> moduleSpecs = new ArrayList<>();
        moduleSpecs.add(ModuleSpec.viewManagerSpec(BlurViewManager::new, "BlurView"));
        return moduleSpecs;
    }

}
