/*
 * Forwards each async-scheduler log entry to the log manager from the service locator as a custom
 * event, then echoes the key and value at debug level under "AsyncLog".
 */
package com.velbeno.gifshow.init.module;

import com.velbeno.gifshow.log.LogManager;

import logging.Logger;

import scheduling.AsyncLogger;

import service.ServiceLocator;

public final class AsyncLogCallback implements AsyncLogger {
    public static final AsyncLogCallback INSTANCE = new AsyncLogCallback();

    @Override
    public final void log(String key, String value) {
        int initFlag = AsyncLogDelegateInitModule.initFlag;
        ((LogManager) ServiceLocator.get(1261527171)).logCustomEvent(key, value);
        Logger.get().debug("AsyncLog", " key: " + key + " ,value: " + value);
    }
}
