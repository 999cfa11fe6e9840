/*
 * Runnable that fetches a service from ServiceLocator by numeric key, casts it to StatSink and
 * flushes it; a service of another type under that key fails the cast.
 */
package com.velbeno.gifshow.init.module;

import app.network.config.StatSink;

import service.ServiceLocator;

public final class ServiceWarmupTask implements Runnable {
    public static final ServiceWarmupTask INSTANCE = new ServiceWarmupTask();
    @Override
    public final void run() {
        int designWidgetValue = DesignWidgetInitModule.defaultFlags;
        ((StatSink) ServiceLocator.get(397117936)).flush();
    }
}
