package com.kwai.kcmp.core.layout;

import org.jetbrains.annotations.NotNull;

import flexlayout.FlexBounds;

/**
 * A view's frame after layout: its position in its parent and its size, in layout units.
 */
public final class LayoutInfo {

    @NotNull
    public static final Companion Companion = new Companion();

    private static final LayoutInfo EMPTY = new LayoutInfo(0f, 0f, 0f, 0f);

    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public LayoutInfo(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** The same frame as flex-layout bounds. */
    /** Whether this is the empty frame (all zero), the frame of a view not laid out yet. */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    @NotNull
    public FlexBounds bounds() {
        return new FlexBounds(x, y, width, height);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LayoutInfo)) {
            return false;
        }
        LayoutInfo that = (LayoutInfo) other;
        return Float.compare(x, that.x) == 0 && Float.compare(y, that.y) == 0
                && Float.compare(width, that.width) == 0 && Float.compare(height, that.height) == 0;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(x) * 31 + Float.hashCode(y)) * 31 + Float.hashCode(width)) * 31 + Float.hashCode(height);
    }

    @Override
    public String toString() {
        return "LayoutInfo(x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /** The frame of a view not laid out yet. */
        @NotNull
        public LayoutInfo getEmpty() {
            return EMPTY;
        }
    }
}
