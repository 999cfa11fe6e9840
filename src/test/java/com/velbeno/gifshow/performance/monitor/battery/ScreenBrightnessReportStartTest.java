package com.velbeno.gifshow.performance.monitor.battery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sdk.switchconfig.UpdateConfigMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

// Own sandbox (instrumentedPackages): the module memoizes its switch at the process's first start. The app
// starts when the test first asks for it (LazyApplication), after the switch is in place.
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(instrumentedPackages = "com.velbeno.gifshow.performance.monitor.battery")
public class ScreenBrightnessReportStartTest {

    @Test
    public void withItsSwitchOnTheStartRunsTheReportWhichTakesTheBrightnessAtTheNextForeground() {
        // the switch the start reads, as the last run's switch request left it: with no app yet the switch SDK
        // holds it in memory (it would create the app to read its saved ones)
        SwitchConfigManager.getInstance().config.ready.set(true);
        JsonObject switches = new JsonObject();
        switches.addProperty("LaunchOpt24Q1ScreenBrightnessReport", true);
        SwitchConfigManager.getInstance().updateConfig(switches, ConfigPriority.HIGH, UpdateConfigMode.ALL, null);

        // the app's own start; then the brightness changes while the app is away, and an activity brings it back
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "screen_brightness", 120);
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(120, ScreenBrightnessReportInitModule.currentBrightness);
    }
}
