/*
 * Forwards errors reported by the nine-patch loader to the app's caught-exception handler through
 * one shared, stateless instance; the message text is dropped and only the throwable is passed on.
 */
package com.velbeno.gifshow.init.module;

import com.velbeno.gifshow.log.utils.ExceptionHandler;

import layout.LayoutConstants;

import ninepatch.NinePatchLoader;

public final class CaughtExceptionHandler implements NinePatchLoader.ErrorCallback {
    public static final CaughtExceptionHandler INSTANCE = new CaughtExceptionHandler();
    @Override
    public final void onError(Throwable throwable, String message) {
        int ninePatchValue = NinePatchInitModule.defaultFlags;
        float constant = LayoutConstants.DEFAULT_VALUE;
        ExceptionHandler.handleCaughtException(throwable);
    }
}
