package com.velbeno.gifshow.init.module;

import android.text.TextUtils;

import com.velbeno.gifshow.log.LogManager;

import devflags.DevFlags;

import event.dispatch.EventDispatcher;

import logging.Loggers;

import service.ServiceLocator;

/**
 * Forwards dispatched events to LogManager. Events with a null or empty value are dropped and
 * never logged.
 */
public final class ElasticLogListener implements EventDispatcher.EventListener2 {
    public static final ElasticLogListener INSTANCE = new ElasticLogListener();

    @Override
    public final void onEvent(String key, String value) {
        int marker = AsyncLogDelegateInitModule.INIT_MARKER;
        // The debug echo appears only when DevFlags.logEnabled is set, even for empty values.
        if (DevFlags.logEnabled) {
            Loggers.get().debug("AsyncInit", "elastic log : " + key + " ## " + value);
        }
        if (!TextUtils.isEmpty(value)) {
            ((LogManager) ServiceLocator.get(1261527171)).logCustomEvent(key, value);
        }
    }
}
