package com.velbeno.gifshow.performance.monitor.page;

import android.content.SharedPreferences;

import prefs.EditorCompat;

import app.context.AppContextHolder;

import performanceprefs.PerformancePreferences;

/**
 * Stores the current switch under the key BriveRixInitModule reads at startup, so a change
 * applies from the next launch.
 */
public final class BriveRixSwitchSaver implements Runnable {
    public static final BriveRixSwitchSaver INSTANCE = new BriveRixSwitchSaver();

    @Override
    public final void run() {
        boolean z = AppContextHolder.isInternalBuild();
        SharedPreferences.Editor edit = PerformancePreferences.prefs.edit();
        edit.putBoolean("PageSpeedMonitorOpen", z);
        EditorCompat.apply(edit);
    }
}
