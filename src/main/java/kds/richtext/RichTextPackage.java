/*
 * Registers the rich text view manager with React Native under the name KSRCTRichText, created
 * lazily through its constructor, and exposes no native modules.
 */
package kds.richtext;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.kwai.kds.richtext.KdsRichTextViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.facebook.react.LazyReactPackage;
import com.facebook.react.module.model.ReactModuleInfoProvider;

public class RichTextPackage extends LazyReactPackage {

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        // An empty module info map matches the empty native module list returned below.
        return Collections::emptyMap;
    }

    @Override
    public List<ModuleSpec> getViewManagers(ReactApplicationContext reactApplicationContext) {
        List<ModuleSpec> viewManagers = new ArrayList<>();
        viewManagers.add(
                ModuleSpec.nativeModuleSpec("KSRCTRichText", KdsRichTextViewManager::new));
        return viewManagers;
    }

    @Override
    public List<ModuleSpec> getNativeModules(ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }
}
