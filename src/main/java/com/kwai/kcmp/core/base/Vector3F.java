package com.kwai.kcmp.core.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Holds three float components (x, y, z).
 */
public final class Vector3F {

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final Vector3F ZERO = new Vector3F();

    public final float x;
    public final float y;
    public final float z;

    /**
     * Primary constructor with all three components.
     */
    public Vector3F(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Each set bit of {@code mask} (1, 2, 4) replaces the matching component with {@code 0.0f}.
     */
    public Vector3F(float x, float y, float z, int mask, DefaultConstructorMarker marker) {
        // Mask example: (1, 2, 3) with mask 5 (bits 1 and 4) gives (0, 2, 3 → 0), that is (0, 2,
        // 0).
        this((mask & 1) != 0 ? 0.0f : x, (mask & 2) != 0 ? 0.0f : y, (mask & 4) != 0 ? 0.0f : z);
    }

    /**
     * Creates a vector with all components set to {@code 0.0f}.
     */
    public Vector3F() {
        this(0.0f, 0.0f, 0.0f);
    }

    /**
     * Returns a formatted string representation combining y and z components.
     */
    @NotNull
    public String formatYZ() {
        // Example: y = 2, z = 3 gives "2.0 3.0". x is left out.
        return y + " " + z;
    }

    /**
     * Returns the x component as a string.
     */
    @Override
    @NotNull
    public String toString() {
        // Only x is printed; y and z come from formatYZ.
        return String.valueOf(x);
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}
    }
}
