/*
 * Routes WolverineLog output: throwables go to ExceptionHandler as caught exceptions, and info and
 * error lines go to Logger.
 */
package com.kwai.library.wolverine;

import com.velbeno.gifshow.log.utils.ExceptionHandler;

import logging.Logger;

import app.wolverine.WolverineLog;

public final class WolverineLogger extends WolverineLog {
    @Override
    public void logThrowable(Throwable throwable) {
        ExceptionHandler.handleCaughtException(throwable);
    }

    @Override
    public void logInfo(String tag, String content) {
        Logger.get().info(tag, content);
    }

    @Override
    public void logError(String tag, String content, Throwable throwable) {
        // Tag and content are joined with '-', so tag "net" and content "timeout" are logged as
        // "net-timeout". The first argument is passed as null.
        Logger.get().error(null, tag + '-' + content, throwable);
    }
}
