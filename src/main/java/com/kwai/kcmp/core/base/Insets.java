/*
 * Holds four mutable float paddings (top, left, bottom, right). A shared ZERO instance is built
 * through the masked constructor. Getters exist only for the bottom and right values.
 */
package com.kwai.kcmp.core.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * 四个可变浮点值的容器；toString 只输出前两个值。
 */
public final class Insets {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Mask 12 is bits 4 and 8, clearing padBottom and padRight; every argument is already 0, so
     * ZERO is all zeros either way.
     */
    public static final Insets ZERO = new Insets(0.0f, 0.0f, 0.0f, 0.0f, 12, null);
    public float padTop;
    public float padLeft;
    public float padBottom;
    public float padRight;

    public final float getPadBottom() {
        return padBottom;
    }

    public final float getPadRight() {
        return padRight;
    }

    @NotNull
    public String toString() {
        // For example, padTop 1.5 and padLeft 2.0 give "1.5 2.0".
        return String.valueOf(padTop) + " " + padLeft;
    }

    /**
     * mask 的位 2、4、8 分别把 padLeft、padBottom、padRight 置为 0。
     */
    public Insets(float padTop, float padLeft, float padBottom, float padRight, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is never tested, so padTop is always kept as passed.
        float left = (mask & 2) != 0 ? 0.0f : padLeft;
        float bottom = (mask & 4) != 0 ? 0.0f : padBottom;
        float right = (mask & 8) != 0 ? 0.0f : padRight;
        this.padTop = padTop;
        this.padLeft = left;
        this.padBottom = bottom;
        this.padRight = right;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}
    }
}
