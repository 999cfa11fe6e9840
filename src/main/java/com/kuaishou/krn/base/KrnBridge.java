package com.kuaishou.krn.base;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Base of the app's native modules for React Native pages.
 */
public abstract class KrnBridge extends ReactContextBaseJavaModule {

    public KrnBridge(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }
}
