package com.kuaishou.krn.context;

import androidx.annotation.Nullable;

import com.kuaishou.krn.instance.KrnReactInstance;

/**
 * The runtime context of one KRN page: the React Native instance its bundle runs in.
 */
public class KrnContext {

    @Nullable
    private final KrnReactInstance reactInstance;

    public KrnContext(@Nullable KrnReactInstance reactInstance) {
        this.reactInstance = reactInstance;
    }

    @Nullable
    public KrnReactInstance getReactInstance() {
        return reactInstance;
    }
}
