/*
 * Gives a sample value for FPS monitoring. When the "FpsMonitorCityHashSample" preference is on,
 * it takes a bucket out of 1000 from StringBucketHash and scales it; for example, bucket 250 gives
 * 0.25. Otherwise it returns a new Random double on each call.
 */
package com.velbeno.gifshow.performance.monitor.fps;

import app.context.AppContextHolder;

import kotlin.random.Random;

import app.exception.StringBucketHash;

import performanceprefs.PerformancePreferences;

import kotlin.jvm.functions.Function0;

public final class FpsSampleRateProvider implements Function0 {

    public static final FpsSampleRateProvider INSTANCE = new FpsSampleRateProvider();

    @Override
    public final Object invoke() {
        FPSMonitorInitModule.INSTANCE.getClass();
        // Either a stable hash bucket in [0, 1) or a fresh random value
        return PerformancePreferences.prefs.getBoolean("FpsMonitorCityHashSample", false) ? Double.valueOf(StringBucketHash.bucketOf(AppContextHolder.context, 1000) / 1000.0d) : Double.valueOf(Random.Default.nextDouble());
    }
}
