package com.velbeno.gifshow.performance.monitor.fps;

import app.context.AppContextHolder;

import gj2.f_2;

import app.exception.StringBucketHash;

import perfconfig.BriveRixConfigStore;

import yi2.a_2;

public final class FpsSampleRateProvider implements a_2 {

    public static final FpsSampleRateProvider INSTANCE = new FpsSampleRateProvider();

    @Override
    public final Object invoke() {
        // The flag defaults to false, so the random value is used unless the pref is set. Bucket
        // 437 of 1000 gives 0.437.
        FPSMonitorInitModule.INSTANCE.getClass();
        // Either a stable hash bucket in [0, 1) or a fresh random value
        return BriveRixConfigStore.prefs.getBoolean("FpsMonitorCityHashSample", false) ? Double.valueOf(StringBucketHash.bucketOf(AppContextHolder.context, 1000) / 1000.0d) : Double.valueOf(f_2.Default.nextDouble());
    }
}
