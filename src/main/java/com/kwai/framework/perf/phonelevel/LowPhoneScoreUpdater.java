/*
 * Copies two low-end-phone baselines from switch config into the performance preferences, writing
 * each only when it is positive, and then logs both values if logging is enabled. The shared
 * instance can be passed around as the Runnable.
 */
package com.kwai.framework.perf.phonelevel;

import android.content.SharedPreferences;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import com.velbeno.utility.Log;

import prefs.PerfPrefs;

import prefs.EditorCompat;

import app.startup2.LogOptFlag;

public final class LowPhoneScoreUpdater implements Runnable {
    public static final LowPhoneScoreUpdater instance = new LowPhoneScoreUpdater();

    @Override
    public final void run() {
        float parseFloat = Float.parseFloat(SwitchConfigManager.getInstance()
                .getStringValue("LowPhoneScoreBaseline", "0"));
        // Zero or negative, including the "0" default for an absent key, leaves any previously
        // stored score unchanged rather than overwriting it.
        if (parseFloat > 0) {
            SharedPreferences.Editor edit = PerfPrefs.preferences.edit();
            edit.putFloat("lowPhoneScore", parseFloat);
            EditorCompat.apply(edit);
        }
        int percentBaseline = (int) SwitchConfigManager.getInstance().getLongValue("LowPhonePercentBaseline", 0L);
        // Percent is checked separately, so the score can update while the percent keeps its old
        // value.
        if (percentBaseline > 0) {
            SharedPreferences.Editor edit2 = PerfPrefs.preferences.edit();
            edit2.putInt("lowPhonePercent", percentBaseline);
            EditorCompat.apply(edit2);
        }
        if (LogOptFlag.logOptFlag != 0) {
            Log.print("PhoneLevelUtils", "update lowphoneScore = " + parseFloat + "update lowphonepercent = " + percentBaseline);
        }
    }
}
