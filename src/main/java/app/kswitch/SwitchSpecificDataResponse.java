package app.kswitch;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zi2.l0_2;

/**
 * Scene values and expiry for one key in a response. Unlike the local form, it has no key or last
 * time, and its fields are not final.
 */
public final class SwitchSpecificDataResponse {

    @qj.c_2("didScene")
    @Nullable
    public Map<String, Object> didScene;

    @qj.c_2("expireTimeSec")
    public long expireTimeSec;

    @qj.c_2("uidScene")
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
        if (this.expireTimeSec != other.expireTimeSec || !l0_2.g(this.uidScene, other.uidScene) || !l0_2.g(this.didScene, other.didScene)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares: expiry, then uid, then did. A null map
        // adds 0.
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
