/*
 * Init module with priority 19 that leaves execute empty and, from onInit, passes a TmfRunnable
 * tagged TMFInitModule to InitExecutor.
 */
package com.velbeno.gifshow.init.module;

import com.kwai.framework.init.InitExecutor;
import com.kwai.framework.init.InitModule;

import tasks.TmfRunnable;

/**
 * TMF init
 */
public class TMFInitModule extends InitModule {

    public static final int INITIAL_STATE = 0;

    @Override
    public int getPriority() {
        return 19;
    }

    @Override
    public void execute() {
    }

    @Override
    public void onInit() {
        InitExecutor.execute(new TmfRunnable(this), "TMFInitModule");
    }

}
