/*
 * Describes the KwaiImageView native module to React Native's module registry: a one-entry map
 * from the name KwaiImageView to the module's fully qualified class name, plus its flags.
 */
package com.kwai.kds.image;

import com.facebook.react.module.model.ReactModuleInfo;

import java.util.HashMap;
import java.util.Map;

import com.facebook.react.module.model.ReactModuleInfoProvider;

public class KwaiImageReactPackage$$ReactModuleInfoProvider  implements ReactModuleInfoProvider{

    @Override
    public Map<String, ReactModuleInfo> getReactModuleInfos() {
        HashMap<String, ReactModuleInfo> reactModuleInfoMap = new HashMap<>();
        // The name matches getName() in KwaiImageModule, and the class string must track that
        // class if it moves.
        reactModuleInfoMap.put("KwaiImageView", new ReactModuleInfo("KwaiImageView", "com.kwai.kds.image.KwaiImageModule", false, false, false, false, false));
        return reactModuleInfoMap;
    }
}
