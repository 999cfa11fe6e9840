/*
 * An immutable 2D point of float x and y; ZERO and the no-argument constructor both give the
 * origin.
 */
package app.kcmp.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class Offset {

    public final float x;
    public final float y;

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @NotNull
    public static final Offset ZERO = new Offset(0.0f, 0.0f);

    public Offset(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the two floats separated by one space, so Offset(1.5f, 2f) gives "1.5 2.0".
        // equals is not overridden, so two points with equal coordinates are still unequal
        // objects.
        return this.x + " " + this.y;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public Offset() {
        this(0.0f, 0.0f);
    }
}
