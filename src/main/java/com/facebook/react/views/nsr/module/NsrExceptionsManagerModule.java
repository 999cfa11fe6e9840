/*
 * Turns React Native exception reports into log lines under the "KdsNsr" tag. Fatal, soft and full
 * reports are all written to Logger, and none of the three overrides calls the base class
 * handling.
 */
package com.facebook.react.views.nsr.module;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.ExceptionsManagerModule;

import logging.Logger;

public class NsrExceptionsManagerModule extends ExceptionsManagerModule {

    public NsrExceptionsManagerModule(
            ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        // The base manager receives the dev support manager of the given instance manager;
        // reactContext is not kept.
        super(reactInstanceManager.getDevSupportManager());
    }

    @Override
    public void reportFatalException(String s, ReadableArray readableArray, double i) {
        // The id arrives as a double and is cast to int, so 7.0 is logged as id:7. Only the
        // message, stack and id are logged.
        Logger.log("KdsNsr", "reportFatalException message:" + s + "stack:" + readableArray + " id:" + (int) i);
    }

    @Override
    public void reportException(ReadableMap readableMap) {
        // Only a fixed text is logged; nothing from readableMap is written.
        Logger.log("KdsNsr", "reportException data");
    }

    @Override
    public void reportSoftException(String s, ReadableArray readableArray, double i) {
        Logger.log("KdsNsr", "reportSoftException message:" + s + "stack:" + readableArray + " id:" + (int) i);
    }
}
