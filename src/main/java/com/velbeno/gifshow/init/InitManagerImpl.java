package com.velbeno.gifshow.init;

import android.app.Activity;
import android.os.Bundle;

import app.buffer.RecordBuffer;
import app.startup.modules.OrderedInitModules;
import com.kwai.framework.init.HomeCreateInitModule;
import com.kwai.framework.init.InitModule;

import g90.ActivityCreateHandler;

/**
 * Hands the home activity's creation to the init modules that work on it.
 */
public class InitManagerImpl implements ActivityCreateHandler {

    @Override
    public void onActivityCreate(Activity activity, Bundle savedInstanceState) {
        RecordBuffer<InitModule> modules = OrderedInitModules.getCachedModules();
        for (int i = 0; i < modules.size(); i++) {
            InitModule module = modules.valueAt(i);
            // Disabled modules are skipped, as the start-up runner skips them.
            if (module instanceof HomeCreateInitModule && module.isEnabled()) {
                ((HomeCreateInitModule) module).onHomeActivityCreate(activity, savedInstanceState);
            }
        }
    }
}
