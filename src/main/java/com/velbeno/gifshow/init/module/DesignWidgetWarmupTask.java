/*
 * Resets the AppStatHelper service taken from the service locator when run; it holds no state of
 * its own, so the shared INSTANCE can be run any number of times.
 */
package com.velbeno.gifshow.init.module;

import service.ServiceLocator;

import app.config2.AppStatHelper;

public final class DesignWidgetWarmupTask implements Runnable {
    public static final DesignWidgetWarmupTask INSTANCE = new DesignWidgetWarmupTask();

    @Override
    public final void run() {
        int initFlag = DesignWidgetInitModule.initFlag;
        ((AppStatHelper) ServiceLocator.get(397117936)).reset();
    }
}
