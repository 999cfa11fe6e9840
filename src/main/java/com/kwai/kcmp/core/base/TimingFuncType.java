package com.kwai.kcmp.core.base;

/**
 * The timing curve of a view animation; the value is what the native side is sent.
 */
public enum TimingFuncType {
    LINEAR(0);

    private final int value;

    TimingFuncType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
