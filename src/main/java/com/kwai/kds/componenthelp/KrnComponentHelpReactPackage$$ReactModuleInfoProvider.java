/*
 * Module info provider that lists one native module, KRNComponentHelp, by name and class name,
 * with all five flags false. It builds a new map on each call.
 */
package com.kwai.kds.componenthelp;

import com.facebook.react.module.model.ReactModuleInfo;

import java.util.HashMap;
import java.util.Map;

import com.facebook.react.module.model.ReactModuleInfoProvider;

public class KrnComponentHelpReactPackage$$ReactModuleInfoProvider implements ReactModuleInfoProvider {
    @Override
    public Map<String, ReactModuleInfo> getReactModuleInfos() {
        // The key and the name repeat the string returned by KrnComponentHelpModule.getName().
        Map<String, ReactModuleInfo> reactModuleInfoMap = new HashMap<>();

        // KRNComponentHelp
        reactModuleInfoMap.put(
                "KRNComponentHelp",
                new ReactModuleInfo(
                        "KRNComponentHelp",
                        "com.kwai.kds.componenthelp.KrnComponentHelpModule",
                        false,
                        false,
                        false,
                        false,
                        false
                ));
        return reactModuleInfoMap;
    }
}
