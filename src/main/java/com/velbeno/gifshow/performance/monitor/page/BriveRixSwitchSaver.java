package com.velbeno.gifshow.performance.monitor.page;

import android.content.SharedPreferences;

import prefs.EditorCompat;

import app.context.AppContextHolder;

import t32.BriveRixConfigStore;

/**
 * Stores the current switch under the key BriveRixInitModule reads at startup, so a change
 * applies from the next launch.
 */
public final class BriveRixSwitchSaver implements Runnable {
    public static final BriveRixSwitchSaver INSTANCE = new BriveRixSwitchSaver();

    @Override
    public final void run() {
        boolean z = AppContextHolder.isInternalBuild();
        SharedPreferences.Editor edit = BriveRixConfigStore.preferences.edit();
        edit.putBoolean("PageSpeedMonitorOpen", z);
        EditorCompat.apply(edit);
    }
}
