package com.velbeno.gifshow.performance.monitor.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.google.gson.JsonObject;
import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sdk.switchconfig.UpdateConfigMode;
import com.velbeno.gifshow.valmedex.ValmeDexApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Own sandbox (instrumentedPackages): the module memoizes its switch at the first start.
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenBrightnessReportStartTest.SwitchOnApp.class,
        instrumentedPackages = "com.velbeno.gifshow.performance.monitor.battery")
public class ScreenBrightnessReportStartTest {

    /** The app with the report switch saved on, as the switch request leaves it. */
    public static class SwitchOnApp extends ValmeDexApplication {
        @Override
        public void onCreate() {
            JsonObject switches = new JsonObject();
            switches.addProperty("LaunchOpt24Q1ScreenBrightnessReport", true);
            SwitchConfigManager.getInstance().updateConfig(switches, ConfigPriority.HIGH, UpdateConfigMode.ALL, null);
            Settings.System.putInt(getContentResolver(), "screen_brightness", 120);
            super.onCreate();
        }
    }

    @Test
    public void theStartRunsTheBrightnessReport() {
        assertTrue(ScreenBrightnessReportInitModule.handlerThread.isAlive());
        assertEquals(120, ScreenBrightnessReportInitModule.currentBrightness);
    }
}
