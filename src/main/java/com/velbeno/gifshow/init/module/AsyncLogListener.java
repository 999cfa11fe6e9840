/*
 * Sends each async-kit log callback to a LogManager looked up anew from ServiceLocator on every
 * call, then traces it at verbose level.
 */
package com.velbeno.gifshow.init.module;

import asynckit.AsyncLogCallback;

import com.velbeno.gifshow.log.LogManager;

import logging.Loggers;

import service.ServiceLocator;

/**
 * Forwards async-kit log callbacks to LogManager and echoes them at verbose level.
 */
public final class AsyncLogListener implements AsyncLogCallback {
    public static final AsyncLogListener INSTANCE = new AsyncLogListener();

    @Override
    public final void onLog(String key, String value) {
        int marker = AsyncLogDelegateInitModule.INIT_MARKER;
        ((LogManager) ServiceLocator.get(1261527171)).logCustomEvent(key, value);
        // This line runs only after logCustomEvent returns, so an exception thrown there skips
        // this trace.
        Loggers.get().verbose("AsyncLog", " key: " + key + " ,value: " + value);
    }
}
