package com.velbeno.gifshow.init.module;

import asynckit.AsyncLogCallback;

import com.velbeno.gifshow.log.LogService;

import logging.Loggers;

import service.ServiceLocator;

/**
 * Forwards async-kit log callbacks to LogService and echoes them at verbose level.
 */
public final class AsyncLogListener implements AsyncLogCallback {
    public static final AsyncLogListener INSTANCE = new AsyncLogListener();

    @Override
    public final void onLog(String key, String value) {
        // Reading this field forces AsyncLogDelegateInitModule's class to initialize.
        int marker = AsyncLogDelegateInitModule.INIT_MARKER;
        ((LogService) ServiceLocator.get(1261527171)).logEvent(key, value);
        Loggers.get().verbose("AsyncLog", " key: " + key + " ,value: " + value);
    }
}
