package com.kwai.yoda.bridge;

import com.kuaishou.webkit.ValueCallback;

/**
 * A script result callback for scripts whose result nobody reads: it drops the value.
 */
public final class EmptyValueCallback implements ValueCallback<String> {
    public static final EmptyValueCallback INSTANCE = new EmptyValueCallback();

    @Override
    public void onReceiveValue(String value) {
    }
}
