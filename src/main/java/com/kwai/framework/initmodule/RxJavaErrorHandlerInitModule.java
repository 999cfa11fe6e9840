package com.kwai.framework.initmodule;

import com.kwai.framework.init.InitModule;
import com.velbeno.utility.Log;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Sets RxJava's global error handler, so an error no subscriber could take (one raised after
 * dispose) is logged instead of ending the process.
 */
public class RxJavaErrorHandlerInitModule extends InitModule {

    @Override
    public void onInit() {
        RxJavaPlugins.setErrorHandler(e -> Log.logThrowable("RxJavaErrorHandler", e));
    }
}
