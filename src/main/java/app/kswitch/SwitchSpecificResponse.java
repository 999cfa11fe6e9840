/*
 * Gson-mapped wrapper around an optional map from key to response entry under specificParamValue;
 * equals, hashCode and toString all delegate to that map.
 */
package app.kswitch;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchSpecificResponse {

    @com.google.gson.annotations.SerializedName("specificParamValue")
    @Nullable
    public final Map<String, SwitchSpecificDataResponse> specificParamValue;

    /**
     * The map is kept as passed, with no copy, and may be null.
     */
    public SwitchSpecificResponse(@Nullable Map<String, SwitchSpecificDataResponse> specificParamValue) {
        this.specificParamValue = specificParamValue;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal when both maps are null or equal by Map.equals.
        if (!(obj instanceof SwitchSpecificResponse) || !Intrinsics.areEqual(this.specificParamValue, ((SwitchSpecificResponse) obj).specificParamValue)) {
            return false;
        }
        return true;
    }

    @Nullable
    public final Map<String, SwitchSpecificDataResponse> getSpecificParamValue() {
        return this.specificParamValue;
    }

    @Override
    public int hashCode() {
        Map<String, SwitchSpecificDataResponse> specificParamValue = this.specificParamValue;
        // A null map hashes to 0, matching equals, where two null maps are equal.
        return specificParamValue == null ? 0 : specificParamValue.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "SwitchSpecificResponse(specificParamValue=" + this.specificParamValue + ")";
    }
}
