/*
 * Immutable record of a click, made of x and y, pageX and pageY coordinates and an optional
 * payload, with equality, hashing and text form taken from all five fields.
 */
package com.kwai.kcmp.core.base.event;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClickParams {
    @NotNull
    public static final Companion Companion = new Companion(null);
    public final float x;
    public final float y;
    public final float pageX;
    public final float pageY;

    @Nullable
    public final Object params;


    public ClickParams(float x, float y, float pageX, float pageY, @Nullable Object object) {
        this.x = x;
        this.y = y;
        this.pageX = pageX;
        this.pageY = pageY;
        this.params = object;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ClickParams)) return false;
        ClickParams clickParams = (ClickParams) obj;
        // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which matches what Float.hashCode gives for the same values.
        if (Float.compare(this.x, clickParams.x) != 0) return false;
        if (Float.compare(this.y, clickParams.y) != 0) return false;
        if (Float.compare(this.pageX, clickParams.pageX) != 0) return false;
        if (Float.compare(this.pageY, clickParams.pageY) != 0) return false;
        // Two null payloads are equal; otherwise the payload's own equals decides.
        return Intrinsics.areEqual(this.params, clickParams.params);
    }

    @Override
    public int hashCode() {
        // Accumulates the four floats with the multiplier 31, then multiplies once more so the
        // payload hash is added last.
        int v = ((((((Float.hashCode(x) * 31) + Float.hashCode(y)) * 31) + Float.hashCode(pageX)) * 31) + Float.hashCode(pageY)) * 31;
        Object obj = this.params;
        // A null payload adds 0, so it hashes like a payload whose hashCode is 0.
        return v + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        return "ClickParams(x=" + x + ", y=" + y + ", pageX=" + pageX + ", pageY=" + pageY + ", params=" + params + ')';
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
