package com.kwai.framework.initmodule;

import app.context.AppContextHolder;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.init.InitModule;

/**
 * Makes ActivityContext follow the application's activities from start-up on.
 */
public class ActivityContextInitModule extends InitModule {

    @Override
    public void execute() {
        ActivityContext.getInstance().init(AppContextHolder.getApplication());
    }
}
