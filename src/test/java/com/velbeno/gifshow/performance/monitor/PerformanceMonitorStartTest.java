/*
 * Checks that the app's start, which Robolectric runs before the case, leaves the process's
 * default uncaught-exception handler as a class whose name begins with the crash monitor module's.
 */
package com.velbeno.gifshow.performance.monitor;

import static org.junit.Assert.assertTrue;

import com.velbeno.gifshow.performance.monitor.crash.CrashMonitorInitModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PerformanceMonitorStartTest {

    @Test
    public void theStartInstallsTheCrashMonitor() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler.getClass().getName().startsWith(CrashMonitorInitModule.class.getName()));
    }
}
