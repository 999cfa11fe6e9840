package com.velbeno.gifshow.performance.monitor.page;

import static org.junit.Assert.assertEquals;

import com.velbeno.gifshow.performance.monitor.PerformanceMonitorInitModule;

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
        // on first: the module's own saver, queued after each read, stores the build's flag (off
        // here) in the background, so the on case comes first
        long before = pageSpeedConfigs();
        PerformancePreferences.prefs.edit().putBoolean("PageSpeedMonitorOpen", true).commit();
        new PerformanceMonitorInitModule().execute();
        assertEquals(before + 1, pageSpeedConfigs());

        PerformancePreferences.prefs.edit().putBoolean("PageSpeedMonitorOpen", false).commit();
        new PerformanceMonitorInitModule().execute();
        assertEquals(before + 1, pageSpeedConfigs());
    }
}
