/*
 * Reports a push click as the KLAPP_PUSH_CLICK page event for the activity, carrying the cold
 * launch state and the extraInfo and jumpUrl entries of extMap, then logs the whole map.
 */
package app.push2;

import android.app.Activity;

import com.velbeno.utility.KLogger;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.evmero.report.EvmeroLogger;
import launch.LaunchState;

public final class PushClickReporter {
    @NotNull
    public static final PushClickReporter instance = new PushClickReporter();

    public final void reportClick(@NotNull Activity activity, @NotNull Map<String, String> extMap) {
        Map<String, Object> linkedHashMap = new LinkedHashMap<>();
        // The text of LaunchState.coldStart in upper case, so a value of true is sent as TRUE;
        // Locale.ROOT keeps the result independent of the device language.
        String upperCase = String.valueOf(LaunchState.coldStart).toUpperCase(Locale.ROOT);
        linkedHashMap.put("coldLaunch", upperCase);
        String extraInfo = extMap.get("extraInfo");
        // Absent keys are left out rather than sent as null; any other extMap keys reach only the
        // log.
        if (extraInfo != null) {
            linkedHashMap.put("extraInfo", extraInfo);
        }
        String jumpUrl = extMap.get("jumpUrl");
        if (jumpUrl != null) {
            linkedHashMap.put("jumpUrl", jumpUrl);
        }
        EvmeroLogger.reportPageEvent(activity, "KLAPP_PUSH_CLICK", linkedHashMap);
        KLogger.f("AliyunPushReceiver", "push上报：" + extMap);
    }
}
