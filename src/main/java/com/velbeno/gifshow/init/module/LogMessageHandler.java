package com.velbeno.gifshow.init.module;

import ls1.l_2;

import tuple.y1_2;

import utils.LogUtils;

/**
 * Passes each message to {@link LogUtils#log(String)}.
 */
public final class LogMessageHandler implements l_2<String, y1_2> {

    public static final LogMessageHandler INSTANCE = new LogMessageHandler();

    @Override
    public y1_2 invoke(String t) {
        LogUtils.log(t);
        // Always returns the shared y1_2.a; logging the message is the only effect.
        return y1_2.a;
    }
}
