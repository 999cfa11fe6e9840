package com.velbeno.gifshow.init.module;

import com.kwai.framework.init.InitExecutor;
import com.kwai.framework.init.TTIInitModule;

import launch.LaunchEvent;

import moduletask.UpdateAppVersionTask;

public class UpdateAppVersionModule extends TTIInitModule {
    public static final int NO_FLAG = 0;

    public UpdateAppVersionModule() {
    }

    @Override
    public void onLaunchFinish(LaunchEvent event) {
        // The work runs as a task submitted to InitExecutor under this name, not inside the
        // launch callback.
        InitExecutor.submit(new UpdateAppVersionTask(this), "UpdateAppVersionModule");
    }

    @Override
    public int getPriority() {
        return 21;
    }
}
