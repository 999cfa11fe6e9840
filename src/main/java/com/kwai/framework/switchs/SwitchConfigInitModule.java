package com.kwai.framework.switchs;

import app.kswitch.SwitchConfigRequester;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.init.InitModule;

/**
 * Requests the switch config from the server at cold start and each time the app comes back to
 * the foreground.
 */
public class SwitchConfigInitModule extends InitModule {

    @Override
    public void execute() {
        SwitchConfigRequester.INSTANCE.requestSwitchConfig(RequestTiming.COLD_START);
    }

    @Override
    public void onForeground() {
        SwitchConfigRequester.INSTANCE.requestSwitchConfig(RequestTiming.ON_FOREGROUND);
    }
}
