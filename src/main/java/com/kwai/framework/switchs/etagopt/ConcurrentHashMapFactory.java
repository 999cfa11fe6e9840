/*
 * Supplies a new, empty ConcurrentHashMap each time the shared singleton is invoked as a Kotlin
 * zero-argument function, so callers get a separate map on every call.
 */
package com.kwai.framework.switchs.etagopt;

import app.kswitch.SwitchSpecificDataManager;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentHashMapFactory implements Function0 {
    public static final ConcurrentHashMapFactory instance = new ConcurrentHashMapFactory();

    @Override
    public final Object invoke() {
        SwitchSpecificDataManager switchSpecificDataManager = SwitchSpecificDataManager.INSTANCE;
        return new ConcurrentHashMap<>();
    }
}
