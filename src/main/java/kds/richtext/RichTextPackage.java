package kds.richtext;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.kwai.kds.richtext.KdsRichTextViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moduleinfo.ModuleInfoProvider;
import reactpackage.BasePackage;
import viewmanager.ViewManagerProvider;

/**
 * Contributes only the rich text view manager. It adds no native modules and an empty module info
 * map.
 */
public class RichTextPackage extends BasePackage implements ViewManagerProvider {

    @Override
    public ModuleInfoProvider getReactModuleInfoProvider() {
        return Collections::emptyMap;
    }

    @Override
    public List<ModuleSpec> getViewManagers(ReactApplicationContext reactApplicationContext) {
        List<ModuleSpec> viewManagers = new ArrayList<>();
        // The string is the name the view manager is registered under. The constructor reference
        // creates each manager instance.
        viewManagers.add(
                ModuleSpec.viewManagerSpec(KdsRichTextViewManager::new, "KSRCTRichText"));
        return viewManagers;
    }

    @Override
    public List<ModuleSpec> getNativeModules(ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }
}
