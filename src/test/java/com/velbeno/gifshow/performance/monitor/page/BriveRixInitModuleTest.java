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

    @Test
    public void thePageSpeedMonitorIsRegisteredOnlyWhenTheLastLaunchSavedItOn() {
        // the module's saver, queued in the background after each read (the app's start queues one
        // too), stores whether the build is internal: the build's flag is set to the stored value
        // in each case, so a late saver stores the same
        boolean debug = AppContextHolder.debugEnabled;
        boolean testChannel = AppContextHolder.testChannelFlag;
        try {
            AppContextHolder.debugEnabled = false;
            long before = pageSpeedConfigs();
            AppContextHolder.testChannelFlag = true;
            PerformancePreferences.prefs.edit().putBoolean("PageSpeedMonitorOpen", true).commit();
            new PerformanceMonitorInitModule().execute();
            assertEquals(before + 1, pageSpeedConfigs());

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
