/*
 * Stateless singleton that describes the modal native module to React Native's lazy loader,
 * mapping the name KrnModalHostView to the module's class name.
 */
package com.kwai.modal;

import com.facebook.react.module.model.ReactModuleInfo;

import java.util.HashMap;
import java.util.Map;

import com.facebook.react.module.model.ReactModuleInfoProvider;

public final class KrnModalReactModuleInfoProvider implements ReactModuleInfoProvider {
    public static final KrnModalReactModuleInfoProvider INSTANCE = new KrnModalReactModuleInfoProvider();

    @Override
    public final Map getReactModuleInfos() {
        HashMap hashMap = new HashMap();
        // The class is named by string, so moving or renaming KrnReactModalModule requires
        // updating it here.
        hashMap.put("KrnModalHostView", new ReactModuleInfo("KrnModalHostView", "com.kwai.modal.KrnReactModalModule", false, false, true, false, false));
        return hashMap;
    }
}
