/*
 * Reads the enableGetNetParamsFromSp flag from the app's preferences, logs it, and returns it
 * boxed through Function0; a missing flag reads as false.
 */
package app.deviceinfo;

import android.content.SharedPreferences;

import app.context.AppContextHolder;

import com.velbeno.utility.KLogger;

import kotlin.jvm.functions.Function0;

import prefs.PrefsJsonHelper;

public final class NetParamsSpSwitch implements Function0 {
    public static final NetParamsSpSwitch INSTANCE = new NetParamsSpSwitch();

    @Override
    public final Object invoke() {
        boolean enabled = ((SharedPreferences) PrefsJsonHelper.getPrefs(AppContextHolder.CONTEXT)).getBoolean(
                "enableGetNetParamsFromSp", false);
        KLogger.f("AccessUtil", "\u516c\u53c2\u6570\u636e\u6e90\u521d\u59cb\u5316enableGetNetParamsFromSp:" + enabled);
        return enabled;
    }
}
