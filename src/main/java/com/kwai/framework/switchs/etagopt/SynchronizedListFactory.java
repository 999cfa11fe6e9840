/*
 * Supplies a new, empty ArrayList wrapped by Collections.synchronizedList on each invocation; the
 * shared singleton serves as a Kotlin zero-argument function.
 */
package com.kwai.framework.switchs.etagopt;

import app.kswitch.SwitchSpecificDataManager;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collections;

public final class SynchronizedListFactory implements Function0 {
    public static final SynchronizedListFactory instance = new SynchronizedListFactory();

    @Override
    public final Object invoke() {
        SwitchSpecificDataManager switchSpecificDataManager = SwitchSpecificDataManager.INSTANCE;
        // Each single call is synchronized, but iterating the returned list still needs the caller
        // to hold the list's own lock.
        return Collections.synchronizedList(new ArrayList<>());
    }
}
