package com.kwai.kcmp.core.layout;

import org.jetbrains.annotations.NotNull;

/**
 * The four edge values of a padding, margin or border. An edge not set holds NaN.
 */
public final class StyleSpace {
    private final float[] values = {Float.NaN, Float.NaN, Float.NaN, Float.NaN};

    public enum Type {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

    public float get(@NotNull Type type) {
        return values[type.ordinal()];
    }

    /**
     * Returns whether the edge changed.
     */
    public boolean set(@NotNull Type type, float value) {
        float old = values[type.ordinal()];
        if (Float.compare(old, value) == 0) {
            return false;
        }
        values[type.ordinal()] = value;
        return true;
    }
}
