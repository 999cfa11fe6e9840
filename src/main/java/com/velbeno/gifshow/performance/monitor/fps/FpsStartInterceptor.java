/*
 * Decides whether a start of FPS monitoring for a scene is intercepted (TRUE) or allowed (FALSE),
 * limiting the starts of each scene per calendar day. On first use it loads FpsFrequencyConfig
 * from preferences under a double-checked lock. Scenes in the blacklist, or every scene when the
 * max count is negative, are allowed and not counted. Otherwise it keeps a last-start time and a
 * count for each scene through the interceptor's getLong and putLong, and blocks starts once the
 * day's count reaches the max count.
 */
package com.velbeno.gifshow.performance.monitor.fps;

import android.content.SharedPreferences;

import com.velbeno.utility.KLogger;

import fpsconfig.FpsFrequencyConfig;
import fpsconfig.FpsMonitorStartInterceptor;

import java.util.Calendar;
import java.util.Date;

import json.JsonSerializer;

import app.startup2.LogOptFlag;

import performanceprefs.PerformancePreferences;

import prefs.SharedPreferencesHelper;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

public final class FpsStartInterceptor implements Function1 {

    public static final FpsStartInterceptor INSTANCE = new FpsStartInterceptor();

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        FPSMonitorInitModule.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(str, "it");
        FpsMonitorStartInterceptor interceptor = FpsMonitorStartInterceptor.INSTANCE;
        interceptor.getClass();
        Intrinsics.checkNotNullParameter(str, "scene");
        // Load the frequency config once, falling back to a default on parse failure
        if (!FpsMonitorStartInterceptor.initialized) {
            // The second check inside the lock stops two threads that both saw false from loading
            // the config twice.
            synchronized (interceptor) {
                if (!FpsMonitorStartInterceptor.initialized) {
                    FpsMonitorStartInterceptor.initialized = true;
                    Object preferences = SharedPreferencesHelper.get("FpsMonitorStartInterceptor");
                    Intrinsics.checkNotNullExpressionValue(preferences, "get(...)");
                    FpsMonitorStartInterceptor.prefs = (SharedPreferences) preferences;
                    Object result;
                    try {
                        Result.Companion companion = Result.Companion;
                        // FpsFrequencyConfigRefresher writes this key. A parse error, or a null
                        // result failing checkNotNullExpressionValue, both end in the catch.
                        Object config = JsonSerializer.gson.fromJson(PerformancePreferences.prefs.getString("FpsMonitorFrequencyConfig", ""), FpsFrequencyConfig.class);
                        Intrinsics.checkNotNullExpressionValue(config, "fromJson(...)");
                        FpsMonitorStartInterceptor.config = (FpsFrequencyConfig) config;
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        Result.Companion companion = Result.Companion;
                        result = ResultKt.createFailure(th);
                    }
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        KLogger.f("FpsMonitorStartInterceptor", "init config error: " + error.getMessage());
                        // Fallback config for when nothing valid is stored, so config is set once
                        // init finishes.
                        FpsMonitorStartInterceptor.config = new FpsFrequencyConfig(0, null, 3, null);
                    }
                    KLogger.f("FpsMonitorStartInterceptor", "init config: " + FpsMonitorStartInterceptor.config);
                }
            }
        }
        // A max count below zero turns the limit off: the start is allowed and no counter is
        // touched.
        if (FpsMonitorStartInterceptor.config.getMaxCount() < 0 || FpsMonitorStartInterceptor.config.blackList.contains(str)) {
            return Boolean.FALSE;
        }
        String str2 = str + "_time";
        long lastTime = interceptor.getLong(str2, 0L);
        String str3 = str + "_count";
        long count = interceptor.getLong(str3, 0L);
        // Compare the end of today with the end of the day of the last recorded start
        Calendar instance = Calendar.getInstance();
        // Calendar fields 11 to 14 are hour of day, minute, second and millisecond, so both
        // instants become 23:59:59.999 of their own day, and equal values mean the same local
        // date.
        instance.set(11, 23);
        instance.set(12, 59);
        instance.set(13, 59);
        instance.set(14, 999);
        long time = instance.getTime().getTime();
        Calendar instance2 = Calendar.getInstance();
        // With nothing stored, lastTime is 0, the epoch, which is not today's date, so a scene's
        // first start takes the new-day branch.
        instance2.setTime(new Date(lastTime));
        instance2.set(11, 23);
        instance2.set(12, 59);
        instance2.set(13, 59);
        instance2.set(14, 999);
        boolean sameDay = time == instance2.getTime().getTime();
        // Daily limit reached: intercept the start. A count from an earlier day reads as 0, as a
        // new day restarts it.
        if ((sameDay ? count : 0L) >= FpsMonitorStartInterceptor.config.getMaxCount()) {
            // Example: with a max count of 3 and a count of 3 today, 3 >= 3, so the start is
            // intercepted and the count stays 3. With a max count of 0, every start is
            // intercepted.
            return Boolean.TRUE;
        }
        if (sameDay) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.a("FpsMonitorStartInterceptor", str + " is today: " + count);
            }
            long newCount = count + 1;
            // Only allowed starts are counted, so the stored count never rises above the max
            // count.
            interceptor.putLong(str + "_count", newCount);
        } else {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.a("FpsMonitorStartInterceptor", str + " not today " + count);
            }
            // A new day stores the current time and restarts the count at 1 for this start.
            interceptor.putLong(str + "_time", System.currentTimeMillis());
            interceptor.putLong(str + "_count", 1L);
        }
        return Boolean.FALSE;
    }
}
