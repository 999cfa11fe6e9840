/*
 * Receives the elastic task scheduler's log callbacks. It prints each one at verbose level when
 * debug settings are on, and forwards entries with non-empty values to the log manager as custom
 * events.
 */
package com.velbeno.gifshow.init.module;

import android.text.TextUtils;

import com.velbeno.gifshow.log.LogManager;

import app.settings3.DebugSettings;

import com.smile.gifmaker.thread.ElasticTaskScheduler;

import logging.Logger;

import service.ServiceLocator;

public final class ElasticLogCallback implements ElasticTaskScheduler.LogListener {
    public static final ElasticLogCallback INSTANCE = new ElasticLogCallback();

    @Override
    public final void onLog(String key, String value) {
        int initFlag = AsyncLogDelegateInitModule.initFlag;
        if (DebugSettings.enabled) {
            Logger.get().verbose("AsyncInit", "elastic log : " + key + " ## " + value);
        }
        // TextUtils.isEmpty counts both null and "" as empty, so such entries may still be printed
        // in debug mode but are never reported.
        if (!TextUtils.isEmpty(value)) {
            ((LogManager) ServiceLocator.get(1261527171)).logCustomEvent(key, value);
        }
    }
}
