/*
 * Immutable rectangle of four float edges with value equality and a space-separated text form. Its
 * companion parses that text form back, falling back to a shared ZERO rectangle for empty or short
 * input.
 */
package app.kcmp.base;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class FloatRect {
    public static final Companion companion = new Companion(null);
    /**
     * Shared all-zero instance returned by parse for empty or short input, so callers may receive
     * this same object many times.
     */
    public static final FloatRect ZERO = new FloatRect(0.0f, 0.0f, 0.0f, 0.0f);
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @NotNull
    public String toString() {
        // Edges are written in constructor order, the same order parse reads them: for example
        // (1,2,3,4) becomes "1.0 2.0 3.0 4.0" and parses back to an equal rect.
        return this.left + " " + this.top + " " + this.right + " " + this.bottom;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @NotNull
        public final FloatRect getZero() {
            return FloatRect.ZERO;
        }

        /**
         * Parses four space-separated floats; an empty string or fewer than four parts yields ZERO.
         */
        @NotNull
        public final FloatRect parse(@NotNull String text) {
            if (text.length() == 0) {
                return getZero();
            }
            // Splitting on a single space keeps empty pieces, so a double space makes parseFloat
            // throw NumberFormatException. Parts beyond the fourth are ignored, so "1 2 3 4 5"
            // gives (1,2,3,4).
            List parts = StringsKt.split(text, new String[]{" "}, false, 0);
            if (parts.size() >= 4) {
                return new FloatRect(Float.parseFloat((String) parts.get(0)), Float.parseFloat((String) parts.get(1)), Float.parseFloat((String) parts.get(2)), Float.parseFloat((String) parts.get(3)));
            }
            return getZero();
        }
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatRect)) {
            return false;
        }
        FloatRect floatRect = (FloatRect) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode, so equal rects hash alike.
        if (Float.compare(this.left, floatRect.left) != 0) {
            return false;
        }
        if (Float.compare(this.top, floatRect.top) != 0) {
            return false;
        }
        if (Float.compare(this.right, floatRect.right) != 0) {
            return false;
        }
        if (Float.compare(this.bottom, floatRect.bottom) == 0) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return (((((Float.hashCode(this.left) * 31) + Float.hashCode(this.top)) * 31) + Float.hashCode(this.right)) * 31) + Float.hashCode(this.bottom);
    }
}
