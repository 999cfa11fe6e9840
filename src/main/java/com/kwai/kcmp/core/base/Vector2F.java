/*
 * Immutable pair of floats with a shared ONE constant. toString joins the components with a space.
 */
package com.kwai.kcmp.core.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Immutable pair of float components (x, y).
 */
public final class Vector2F {

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final Vector2F ONE = new Vector2F(1.0f, 1.0f);

    public final float x;
    public final float y;

    public Vector2F(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @NotNull
    public String toString() {
        // For example, ONE prints as "1.0 1.0".
        return x + " " + y;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}
    }
}
