/*
 * Singleton supplier that returns AppContextHolder.testChannelFlag as a Boolean, reading the field
 * at each call so later changes show.
 */
package com.velbeno.gifshow.performance.monitor.saber;

import app.context.AppContextHolder;

import kotlin.jvm.functions.Function0;

public final class SaberConfigSupplier implements Function0<Boolean> {
    public static final SaberConfigSupplier instance = new SaberConfigSupplier();

    @Override
    public Boolean invoke() {
        return Boolean.valueOf(AppContextHolder.testChannelFlag);
    }
}
