/*
 * Handles nine-patch bitmap decode failures in two steps: it records a
 * "nine_patch_bitmap_create_error" event carrying the message, then passes the throwable to the
 * shared caught-exception handler.
 */
package com.velbeno.gifshow.init.module;

import com.velbeno.gifshow.log.utils.ExceptionHandler;

import ninepatch.NinePatchDecoder;

import app.log.report.EventLogUtils;

public final class NinePatchErrorCallback implements NinePatchDecoder.ErrorListener {
    public static final NinePatchErrorCallback INSTANCE = new NinePatchErrorCallback();

    @Override
    public final void onError(Throwable throwable, String message) {
        int initFlag = NinePatchInitModule.initFlag;
        EventLogUtils.logEvent("nine_patch_bitmap_create_error", message, 5);
        ExceptionHandler.handleCaughtException(throwable);
    }
}
