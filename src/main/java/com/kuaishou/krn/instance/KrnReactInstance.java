package com.kuaishou.krn.instance;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;

/**
 * One React Native instance of the KRN engine: the ReactInstanceManager that runs a JS bundle.
 */
public class KrnReactInstance {

    @Nullable
    private final ReactInstanceManager reactInstanceManager;

    public KrnReactInstance(@Nullable ReactInstanceManager reactInstanceManager) {
        this.reactInstanceManager = reactInstanceManager;
    }

    @Nullable
    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }

    /**
     * The catalyst instance of the current React context; null before the context is created.
     */
    @Nullable
    public CatalystInstance getCatalystInstance() {
        ReactContext reactContext = reactInstanceManager == null ? null : reactInstanceManager.getCurrentReactContext();
        return reactContext == null ? null : reactContext.getCatalystInstance();
    }

    /** Ready once its React context runs (the context holds a catalyst instance). */
    public KrnReactInstanceState getState() {
        return getCatalystInstance() != null ? KrnReactInstanceState.READY : KrnReactInstanceState.CREATED;
    }
}
