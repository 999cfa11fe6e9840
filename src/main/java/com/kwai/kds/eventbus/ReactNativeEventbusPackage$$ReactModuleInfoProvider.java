/*
 * Describes the EventBus native module to React Native's module registry: a one-entry map from the
 * name EventBus to the module's fully qualified class name, plus its flags.
 */
package com.kwai.kds.eventbus;

import com.facebook.react.module.model.ReactModuleInfo;

import java.util.HashMap;
import java.util.Map;

import com.facebook.react.module.model.ReactModuleInfoProvider;

public class ReactNativeEventbusPackage$$ReactModuleInfoProvider  implements ReactModuleInfoProvider{

    @Override
    public Map<String, ReactModuleInfo> getReactModuleInfos() {
        HashMap<String, ReactModuleInfo> reactModuleInfoMap = new HashMap<>();
        // The class name string must be updated if the module class moves to another package.
        reactModuleInfoMap.put("EventBus", new ReactModuleInfo("EventBus", "com.kwai.kds.eventbus.ReactNativeEventbusModule", false, false, false, false, false));
        return reactModuleInfoMap;
    }
}
