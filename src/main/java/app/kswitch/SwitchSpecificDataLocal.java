/*
 * Immutable value, mapped by Gson field names, for one locally stored entry of scene-specific
 * data: a key, two time values and optional device and user scene maps. The requester merges
 * didScene and uidScene of every entry into its request parameter. equals, hashCode and toString
 * cover all five fields.
 */
package app.kswitch;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchSpecificDataLocal {

    @com.google.gson.annotations.SerializedName("didScene")
    @Nullable
    public final Map<String, Object> didScene;

    @com.google.gson.annotations.SerializedName("expireTimeSec")
    public final long expireTimeSec;

    @com.google.gson.annotations.SerializedName("key")
    @NotNull
    public final String key;

    @com.google.gson.annotations.SerializedName("lastTimeSec")
    public final long lastTimeSec;

    @com.google.gson.annotations.SerializedName("uidScene")
    @Nullable
    public final Map<String, Object> uidScene;

    /**
     * Throws if key is null; the maps are stored as passed, without a copy, so later changes by
     * the caller show through.
     */
    public SwitchSpecificDataLocal(@NotNull String key, long expireTimeSec, long lastTimeSec, @Nullable Map<String, ? extends Object> didScene, @Nullable Map<String, ? extends Object> uidScene) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.expireTimeSec = expireTimeSec;
        this.lastTimeSec = lastTimeSec;
        this.didScene = (Map<String, Object>) didScene;
        this.uidScene = (Map<String, Object>) uidScene;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchSpecificDataLocal)) {
            return false;
        }
        SwitchSpecificDataLocal other = (SwitchSpecificDataLocal) obj;
        // Equal only when key, both times and both maps match; maps compare by Map.equals, and two
        // null maps count as equal.
        if (!Intrinsics.areEqual(this.key, other.key) || this.expireTimeSec != other.expireTimeSec || this.lastTimeSec != other.lastTimeSec || !Intrinsics.areEqual(this.didScene, other.didScene) || !Intrinsics.areEqual(this.uidScene, other.uidScene)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds key, expireTimeSec and lastTimeSec with the usual 31 multiplier, then the two maps
        // with null as 0, so objects equal under equals get equal hashes.
        int hashCode = ((((((this.key.hashCode() * 31) + Long.hashCode(this.expireTimeSec)) * 31) + Long.hashCode(this.lastTimeSec)) * 31) + 0);
        Map<String, Object> didScene = this.didScene;
        int uidHash = 0;
        int hashCode2 = (hashCode + (didScene == null ? 0 : didScene.hashCode())) * 31;
        Map<String, Object> uidScene = this.uidScene;
        if (uidScene != null) {
            uidHash = uidScene.hashCode();
        }
        return hashCode2 + uidHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "SwitchSpecificDataLocal(key=" + this.key + ", expireTimeSec=" + this.expireTimeSec + ", lastTimeSec=" + this.lastTimeSec + ", didScene=" + this.didScene + ", uidScene=" + this.uidScene + ")";
    }
}
