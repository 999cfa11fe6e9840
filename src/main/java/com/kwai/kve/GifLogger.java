/*
 * Forwards Logger calls to static KLogger methods. e appends KLogger.e(tr) to the message, while
 * i, w and d pass on only the tag and message and ignore the throwable.
 */
package com.kwai.kve;

import com.velbeno.utility.KLogger;

import app.startup2.LogOptFlag;

/**
 * GIF 动图库的 logger
 * */
public class GifLogger implements Logger {
    @Override
    public void e(String tag, String msg, Throwable tr) {
        KLogger.c(tag, msg + " " + KLogger.e(tr));
    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        KLogger.f(tag, msg);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        KLogger.l(tag, msg);
    }

    /**
     * Logs only when LogOptFlag.logOptFlag is non-zero.
     */
    public void d(String tag, String msg, Throwable tr) {
        if(LogOptFlag.logOptFlag != 0){ KLogger.a(tag, msg); }
    }
}
