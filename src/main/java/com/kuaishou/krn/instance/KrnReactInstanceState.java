package com.kuaishou.krn.instance;

/**
 * How far a React instance has come: created, then ready once its React context runs.
 */
public enum KrnReactInstanceState {
    CREATED,
    READY;

    public boolean isAtLeast(KrnReactInstanceState state) {
        return compareTo(state) >= 0;
    }
}
