/*
 * Holds an optional error message that Gson maps from the JSON key errorInfo; the no-argument
 * constructor leaves it null.
 */
package app.image.component;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class ErrorInfo2 {

    @SerializedName("errorInfo")
    @Nullable
    public final String errorInfo;

    public ErrorInfo2() {
        // Mask 1 sets bit 0, so the defaulting constructor replaces the passed value with null.
        this(null, 1, null);
    }

    public ErrorInfo2(@Nullable String errorInfo) {
        this.errorInfo = errorInfo;
    }

    // Substitutes the default (null) when bit 0 of mask is set.
    public ErrorInfo2(String errorInfo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : errorInfo);
    }
}
