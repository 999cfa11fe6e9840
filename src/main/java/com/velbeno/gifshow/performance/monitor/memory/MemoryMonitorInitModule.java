package com.velbeno.gifshow.performance.monitor.memory;

import android.app.Application;

import app.context.AppContextHolder;

import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.performance.monitor.PerformanceBaseInitModule;

import memory.MemoryMonitorService;
import memory.monitor.lifecycle.ActivityMemoryCallbacks;
import memory.monitor.lifecycle.PageMemoryListener;

import service.ServiceLocator;

/**
 * The memory monitor: set up as the memory monitor service (-404437045), which the memory
 * sanitizer's leak monitor task starts when the watermark policy samples the device in. Started, it
 * measures each activity and each logged page as a MemoryMonitor section.
 */
public final class MemoryMonitorInitModule extends PerformanceBaseInitModule implements MemoryMonitorService {

    /** Whether sections open when a page comes to the front rather than when it is created. */
    public boolean startSectionOnResume;

    private Application startedOn;

    @Override
    public void init() {
        ServiceLocator.register(-404437045, this);
    }

    @Override
    public synchronized void start() {
        Application application = AppContextHolder.getApplication();
        if (application == null || application == startedOn) {
            return;
        }
        startedOn = application;
        application.registerActivityLifecycleCallbacks(new ActivityMemoryCallbacks(this));
        ((LogManager) ServiceLocator.get(1261527171)).registerPageEventListener(new PageMemoryListener(this));
    }
}
