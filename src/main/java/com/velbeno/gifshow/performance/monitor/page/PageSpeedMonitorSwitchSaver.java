package com.velbeno.gifshow.performance.monitor.page;

import android.content.SharedPreferences;

import app.context.AppContextHolder;

import perf.PerformancePrefs;

import prefs.PrefsUtils;

public final class PageSpeedMonitorSwitchSaver implements Runnable {
    public static final PageSpeedMonitorSwitchSaver INSTANCE = new PageSpeedMonitorSwitchSaver();

    @Override
    public final void run() {
        // The stored flag is just whether this is an internal build; no remote switch is
        // consulted.
        boolean e = AppContextHolder.isInternalBuild();
        SharedPreferences.Editor edit = PerformancePrefs.preferences.edit();
        edit.putBoolean("PageSpeedMonitorOpen", e);
        PrefsUtils.apply(edit);
    }
}
