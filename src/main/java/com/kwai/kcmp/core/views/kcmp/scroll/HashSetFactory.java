package com.kwai.kcmp.core.views.kcmp.scroll;

import java.util.HashSet;

import yi2.a_2;

public final class HashSetFactory implements a_2 {
    public static final HashSetFactory INSTANCE = new HashSetFactory();

    /**
     * Every call returns a new empty HashSet, so callers never share one set.
     */
    @Override
    public final Object invoke() {
        return new HashSet<>();
    }
}
