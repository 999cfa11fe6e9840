package com.velbeno.gifshow.performance.monitor.page;

import static org.junit.Assert.assertEquals;

import com.velbeno.gifshow.performance.monitor.PerformanceMonitorInitModule;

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

    /**
     * Waits until no saver runs (InitExecutor names its thread after the task): one running may have
     * read the build's flag before the case set it; one starting later reads the case's flag.
     */
    private static void awaitRunningSavers() throws InterruptedException {
        for (int i = 0; i < 500 && Thread.getAllStackTraces().keySet().stream()
                .anyMatch(thread -> thread.getName().equals("PageSpeedMonitor_Get_Kswitch")); i++) {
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
            AppContextHolder.testChannelFlag = true;
            awaitRunningSavers();
            PerformancePreferences.prefs.edit().putBoolean("PageSpeedMonitorOpen", true).commit();
            long before = pageSpeedConfigs();
            new PerformanceMonitorInitModule().execute();
            assertEquals(before + 1, pageSpeedConfigs());

            AppContextHolder.testChannelFlag = false;
            awaitRunningSavers();
            PerformancePreferences.prefs.edit().putBoolean("PageSpeedMonitorOpen", false).commit();
            before = pageSpeedConfigs();
            new PerformanceMonitorInitModule().execute();
            assertEquals(before, pageSpeedConfigs());
        } finally {
            AppContextHolder.debugEnabled = debug;
            AppContextHolder.testChannelFlag = testChannel;
        }
    }
}
