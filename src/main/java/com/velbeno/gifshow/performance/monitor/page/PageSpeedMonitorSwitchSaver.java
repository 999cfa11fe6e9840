/*
 * Stores whether this is an internal build under the PageSpeedMonitorOpen pref. BriveRixInitModule
 * checks that pref before queueing this task, so the value written here takes effect on a later
 * execute.
 */
package com.velbeno.gifshow.performance.monitor.page;

import android.content.SharedPreferences;

import app.context.AppContextHolder;

import performanceprefs.PerformancePreferences;

import prefs.EditorCompat;

public final class PageSpeedMonitorSwitchSaver implements Runnable {
    public static final PageSpeedMonitorSwitchSaver INSTANCE = new PageSpeedMonitorSwitchSaver();

    @Override
    public final void run() {
        boolean e = AppContextHolder.isInternalBuild();
        SharedPreferences.Editor edit = PerformancePreferences.prefs.edit();
        edit.putBoolean("PageSpeedMonitorOpen", e);
        EditorCompat.apply(edit);
    }
}
