/*
 * Builds the full list of FPS scene configs from saved preferences in a fixed order. A/B-test
 * configs come first, then switch configs, then special switch configs, and the global config
 * comes last if there is one. The A/B list and the global config are read only once each, guarded
 * by static flags and cached in static fields, while the switch lists are read again on every
 * call. A parse failure is logged and its source is left empty, so the call still returns a list.
 */
package com.velbeno.gifshow.performance.monitor.fps;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velbeno.utility.KLogger;

import fpsconfig.FpsGlobalMonitor;
import fpsconfig.FpsMonitorABHelper;
import fpsconfig.FpsMonitorDataManager;
import fpsconfig.SceneConfigListTypeToken;

import app.jank.monitor.SceneConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import json.JsonSerializer;

import listutil.ListUtils;

import performanceprefs.PerformancePreferences;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;

public final class FpsSceneListLoader implements Function0 {

    public static final FpsSceneListLoader INSTANCE = new FpsSceneListLoader();

    @Override
    public final Object invoke() {
        FPSMonitorInitModule.INSTANCE.getClass();
        ArrayList arrayList = new ArrayList();
        FpsMonitorABHelper.INSTANCE.getClass();
        if (!FpsMonitorABHelper.initialized) {
            // The flag is set before parsing, so a failed parse is never retried and configs stays
            // as it was.
            FpsMonitorABHelper.initialized = true;
            try {
                // Gson can return null here, for example when nothing was stored, hence the null
                // check before adding.
                List list = (List) JsonSerializer.gson.fromJson(PerformancePreferences.prefs.getString("FpsSceneAbConfig", ""), new SceneConfigListTypeToken().getType());
                if (list != null) {
                    FpsMonitorABHelper.configs.addAll(list);
                }
            } catch (Throwable th) {
                KLogger.d("FpsMonitorABHelper", "initABConfig error: ", th);
            }
            KLogger.f("FpsMonitorABHelper", "initABConfig: " + FpsMonitorABHelper.configs);
        }
        // The cached configs are copied into the result rather than returned, so callers cannot
        // change the A/B list through it.
        arrayList.addAll(FpsMonitorABHelper.configs);
        FpsMonitorDataManager.INSTANCE.getClass();
        List sceneConfigs;
        try {
            Result.Companion companion = Result.Companion;
            sceneConfigs = new ArrayList();
            Gson gson = JsonSerializer.gson;
            SharedPreferences prefs = PerformancePreferences.prefs;
            Type type = FpsMonitorDataManager.sceneConfigListType;
            // A list that parses to null is skipped by addAllIfNotNull instead of causing a
            // failure.
            Object switchConfigs = gson.fromJson(prefs.getString("FpsSceneConfig", ""), type);
            KLogger.f("FpsMonitorDataManager", "getSceneConfig: " + (List) switchConfigs);
            ListUtils.addAllIfNotNull(sceneConfigs, (List) switchConfigs);
            Object specialConfigs = gson.fromJson(prefs.getString("FpsSceneConfigSp", ""), type);
            KLogger.f("FpsMonitorDataManager", "getFpsSceneConfigSp: " + (List) specialConfigs);
            ListUtils.addAllIfNotNull(sceneConfigs, (List) specialConfigs);
        } catch (Throwable th2) {
            Result.Companion companion = Result.Companion;
            // Any switch configs added before the exception are dropped along with sceneConfigs,
            // and an empty list is used in their place.
            Object result = ResultKt.createFailure(th2);
            Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
            if (error != null) {
                KLogger.c("FpsMonitorDataManager", "getSceneConfig failed: " + error);
            }
            ArrayList fallback = new ArrayList();
            sceneConfigs = (List) ((result instanceof Result.Failure) ? fallback : result);
        }
        arrayList.addAll(sceneConfigs);
        if (!FpsGlobalMonitor.configLoaded) {
            // The same once-only rule as the A/B list applies: configLoaded stays true even when
            // parsing fails, so the global config is not read from preferences again here.
            FpsGlobalMonitor.configLoaded = true;
            Object result;
            try {
                Result.Companion companion = Result.Companion;
                SceneConfig sceneConfig = (SceneConfig) JsonSerializer.gson.fromJson(PerformancePreferences.prefs.getString("FpsGlobalConfig", ""), SceneConfig.class);
                KLogger.f("FpsGlobalMonitor", "getGlobalMonitorConfig: " + sceneConfig);
                FpsGlobalMonitor.globalConfig = sceneConfig;
                result = Unit.INSTANCE;
            } catch (Throwable th3) {
                Result.Companion companion = Result.Companion;
                result = ResultKt.createFailure(th3);
            }
            Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
            if (error != null) {
                KLogger.f("FpsGlobalMonitor", "getGlobalMonitorConfig error: " + error.getMessage());
            }
        }
        // This value is read from the static field rather than a local, so a config set later by
        // FpsGlobalConfigRefresher is included too.
        SceneConfig sceneConfig2 = FpsGlobalMonitor.globalConfig;
        if (sceneConfig2 != null) {
            arrayList.add(sceneConfig2);
        }
        return arrayList;
    }
}
