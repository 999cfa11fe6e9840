/*
 * Copies two low-phone baselines from the switch config into PerfPrefs as lowPhoneScore and
 * lowPhonePercent. Each is written in its own editor only when it is positive, and the read values
 * are logged when debugging is enabled.
 */
package com.kwai.framework.perf.phonelevel;

import android.content.SharedPreferences;

import com.velbeno.utility.Log;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import debug.DebugFlags;

import prefs.PerfPrefs;

import prefs.EditorCompat;

public final class PhoneLevelScoreUpdater implements Runnable {
    public static final PhoneLevelScoreUpdater INSTANCE = new PhoneLevelScoreUpdater();

    @Override
    public final void run() {
        float parseFloat = Float.parseFloat(SwitchConfigManager.getInstance().getStringValue("LowPhoneScoreBaseline", "0"));
        // Zero, which is the default for a missing key, or a negative value keeps whatever score
        // was stored before. Float.parseFloat throws NumberFormatException on non-numeric text,
        // which ends run before the percent is read.
        if (parseFloat > 0.0f) {
            SharedPreferences.Editor edit = PerfPrefs.preferences.edit();
            edit.putFloat("lowPhoneScore", parseFloat);
            EditorCompat.apply(edit);
        }
        // The narrowing cast keeps only the low 32 bits, so a long outside the int range can come
        // out negative or zero and then be skipped by the check below.
        int longValue = (int) SwitchConfigManager.getInstance().getLongValue("LowPhonePercentBaseline", 0L);
        if (longValue > 0) {
            SharedPreferences.Editor edit2 = PerfPrefs.preferences.edit();
            edit2.putInt("lowPhonePercent", longValue);
            EditorCompat.apply(edit2);
        }
        if (DebugFlags.debugEnabled != 0) {
            Log.info("PhoneLevelUtils", "update lowphoneScore = " + parseFloat + "update lowphonepercent = " + longValue);
        }
    }
}
