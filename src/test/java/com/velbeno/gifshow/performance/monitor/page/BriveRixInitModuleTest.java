package com.velbeno.gifshow.performance.monitor.page;

import static org.junit.Assert.assertEquals;

import com.kwai.framework.init.InitExecutor;
import com.velbeno.gifshow.performance.monitor.PerformanceMonitorInitModule;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

import app.context.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pagespeed.PageSpeedMonitorConfig;
import perfbase.MonitorRegistry;
import performanceprefs.PerformancePreferences;

@RunWith(RobolectricTestRunner.class)
public class BriveRixInitModuleTest {

    private static long pageSpeedConfigs() {
        return MonitorRegistry.CONFIGS.stream().filter(config -> config instanceof PageSpeedMonitorConfig).count();
    }

    /** Waits until the init tasks queued so far (the module's saver among them) have run. */
    private static void awaitQueuedInitTasks() throws Exception {
        Field field = InitExecutor.class.getDeclaredField("EXECUTOR");
        field.setAccessible(true);
        ThreadPoolExecutor executor = (ThreadPoolExecutor) field.get(null);
        long queued = executor.getTaskCount();
        for (int i = 0; i < 500 && executor.getCompletedTaskCount() < queued; i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void thePageSpeedMonitorIsRegisteredOnlyWhenTheLastLaunchSavedItOn() throws Exception {
        // the module's saver, queued in the background after each read (the app's start queues one
        // too), stores whether the build is internal: the build's flag is set to the stored value
        // in each case, so a late saver stores the same
        boolean debug = AppContextHolder.debugEnabled;
        boolean testChannel = AppContextHolder.testChannelFlag;
        try {
            AppContextHolder.debugEnabled = false;
            // the start's own saver and modules first
            awaitQueuedInitTasks();
            long before = pageSpeedConfigs();
            AppContextHolder.testChannelFlag = true;
            PerformancePreferences.prefs.edit().putBoolean("PageSpeedMonitorOpen", true).commit();
            new PerformanceMonitorInitModule().execute();
            assertEquals(before + 1, pageSpeedConfigs());
            // a saver still running could store the first case's value after the second's
            awaitQueuedInitTasks();

            AppContextHolder.testChannelFlag = false;
            PerformancePreferences.prefs.edit().putBoolean("PageSpeedMonitorOpen", false).commit();
            new PerformanceMonitorInitModule().execute();
            assertEquals(before + 1, pageSpeedConfigs());
        } finally {
            AppContextHolder.debugEnabled = debug;
            AppContextHolder.testChannelFlag = testChannel;
        }
    }
}
