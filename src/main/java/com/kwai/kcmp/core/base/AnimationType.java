package com.kwai.kcmp.core.base;

/**
 * The kind of a view animation; the value is what the native side is sent.
 */
public enum AnimationType {
    PLAIN(0);

    private final int value;

    AnimationType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
