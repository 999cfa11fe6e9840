package com.velbeno.gifshow.performance.monitor.uei;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.gson.Gson;
import com.kwai.performance.uei.monitor.config.UeiConfig;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.performance.monitor.PerformanceBaseInitModule;

import java.util.concurrent.ConcurrentHashMap;

import app.context.AppContextHolder;
import service.ServiceLocator;
import tr1.InitFinishedEvent;
import uei.ActivityTracker;
import uei.TrackingHandler;
import uei.UeiGlobals;
import uei.UeiInitTask;
import uei.UeiManager;
import uei.UeiReporter;

/**
 * The UI-interaction monitor among the performance monitors: when the Application starts it gives
 * UeiManager its config (the defaults), its reporter (events to the event log, status values in
 * memory) and its capture thread, and follows the pages the activities show (ActivityTracker);
 * once the start's init has finished it runs the monitor's init task.
 */
public final class UeiInitModule extends PerformanceBaseInitModule {

    @Override
    public void init() {
        Application application = AppContextHolder.getApplication();
        if (application == null || UeiManager.reporter != null && UeiManager.reporter.context == application) {
            return;
        }
        UeiGlobals.gson = new Gson();
        UeiManager.config = new UeiConfig();
        UeiManager.reporter = new UeiReporter(application, (eventName, value) -> {
            LogManager logManager = (LogManager) ServiceLocator.get(1261527171);
            if (logManager != null) {
                logManager.logCustomEvent(eventName, value);
            }
        }, new ConcurrentHashMap<>(), null);
        UeiManager.mainHandler = new Handler(Looper.getMainLooper());
        if (UeiManager.captureThread == null) {
            UeiManager.captureThread = new HandlerThread("uei-capture");
            UeiManager.captureThread.start();
            UeiManager.captureHandler = new TrackingHandler(UeiManager.captureThread.getLooper());
        }
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    @Override
    public void onInitEvent(InitFinishedEvent event) {
        UeiInitTask.INSTANCE.run();
    }
}
