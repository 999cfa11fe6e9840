/*
 * Sets up the floating tools only when the app info reports a test channel, and logs how long that
 * setup took in milliseconds. Other channels skip all of it.
 */
package com.kwai.framework.ui.effictools;

import app.context.AppContextHolder;

import floattools.FloatToolsDelegate;
import floattools.FloatToolsEntry;
import floattools.FloatToolsLogger;
import floattools.FloatToolsStarter;

public class FloatToolsInitModule extends com.kwai.framework.init.InitModule {
    @Override
    public void execute() {
        if (AppContextHolder.getAppInfo().isTestChannel()) {
            long start = System.currentTimeMillis();
            AppContextHolder.getAppContext();
            FloatToolsStarter floatToolsConfig = new FloatToolsStarter(this);
            new FloatToolsEntry(new FloatToolsDelegate());
            // The elapsed time is measured from start, so it covers the context fetch and both
            // constructions above.
            FloatToolsLogger.Holder.INSTANCE.e("FloatToolsInitModule", "init FloatToolsModule cost time: " + (System.currentTimeMillis() - start));
        }
    }

    @Override
    public int getPriority() {
        return 23;
    }
}
