package com.kwai.framework.initmodule;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.middleware.azeroth.Velvara2;

/**
 * Hands the app's foreground and background changes to the middleware, as "ON_START" and
 * "ON_STOP".
 */
public final class VelvaraLifecycleObserver implements ActivityContext.LifecycleListener {

    @Override
    public void onForeground() {
        Velvara2.dispatchLifecycle("ON_START");
    }

    @Override
    public void onBackground() {
        Velvara2.dispatchLifecycle("ON_STOP");
    }
}
