/*
 * Stateless singleton Function0 that returns a new, empty HashSet on every call, so no two callers
 * share a set.
 */
package com.kwai.kcmp.core.views.kcmp.scroll;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;

public final class HashSetFactory implements Function0 {
    public static final HashSetFactory INSTANCE = new HashSetFactory();

    @Override
    public final Object invoke() {
        return new HashSet<>();
    }
}
