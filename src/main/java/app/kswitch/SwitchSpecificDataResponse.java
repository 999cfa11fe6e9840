/*
 * Mutable Gson-mapped value for one response entry: a time value and optional user and device
 * scene maps; with no constructor of its own, fields start as null and 0 until set.
 */
package app.kswitch;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchSpecificDataResponse {

    @com.google.gson.annotations.SerializedName("didScene")
    @Nullable
    public Map<String, Object> didScene;

    @com.google.gson.annotations.SerializedName("expireTimeSec")
    public long expireTimeSec;

    @com.google.gson.annotations.SerializedName("uidScene")
    @Nullable
    public Map<String, Object> uidScene;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchSpecificDataResponse)) {
            return false;
        }
        SwitchSpecificDataResponse other = (SwitchSpecificDataResponse) obj;
        // Compares expireTimeSec, uidScene and didScene, treating two null maps as equal.
        if (this.expireTimeSec != other.expireTimeSec || !Intrinsics.areEqual(this.uidScene, other.uidScene) || !Intrinsics.areEqual(this.didScene, other.didScene)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, in the order time, uidScene, didScene, with 31
        // as multiplier and 0 for a null map.
        int hashCode = Long.hashCode(this.expireTimeSec) * 31;
        int didHash = 0;
        Map<String, Object> uidScene = this.uidScene;
        int hashCode2 = (hashCode + (uidScene == null ? 0 : uidScene.hashCode())) * 31;
        Map<String, Object> didScene = this.didScene;
        if (didScene != null) {
            didHash = didScene.hashCode();
        }
        return hashCode2 + didHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "SwitchSpecificDataResponse(expireTimeSec=" + this.expireTimeSec + ", uidScene=" + this.uidScene + ", didScene=" + this.didScene + ")";
    }
}
