package com.kwai.kcmp.core.base;

/**
 * Where a linear gradient runs to; the native side reads it by its ordinal.
 */
public enum Direction {
    TO_TOP,
    TO_BOTTOM,
    TO_LEFT,
    TO_RIGHT,
    TO_TOP_LEFT,
    TO_TOP_RIGHT,
    TO_BOTTOM_LEFT,
    TO_BOTTOM_RIGHT
}
