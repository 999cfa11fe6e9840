/*
 * Adapts the logging utility to a Kotlin one-argument callback through a stateless shared
 * instance.
 */
package com.velbeno.gifshow.init.module;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import utils.LogUtils;

/**
 * Passes each message to {@link LogUtils#log(String)}.
 */
public final class LogMessageHandler implements Function1<String, Unit> {

    public static final LogMessageHandler INSTANCE = new LogMessageHandler();

    @Override
    public Unit invoke(String t) {
        LogUtils.log(t);
        // A Java method implementing Function1 must return Kotlin's Unit singleton rather than
        // void.
        return Unit.INSTANCE;
    }
}
