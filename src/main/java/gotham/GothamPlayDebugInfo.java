/*
 * Debug snapshot of one playback session: its key, session id, optional player id and last state,
 * plus mutable extraInfo and moduleData slots. Equality, hashing and the string form use only the
 * four constructor values.
 */
package gotham;

import com.kwai.library.kwaiplayerkit.framework.session.SessionState;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import session.key.SessionKey;
import kotlin.jvm.internal.Intrinsics;

public final class GothamPlayDebugInfo {
    @Nullable
    public final String playerId;
    @NotNull
    public final String sessionId;
    @NotNull
    public final SessionState lastState;
    /**
     * extraInfo and moduleData can be reassigned and are left out of equals and hashCode, so
     * setting them never changes an instance's hash or equality.
     */
    @Nullable
    public String extraInfo;
    @Nullable
    public Map<String, ? extends ModuleData> moduleData;
    @NotNull
    public final SessionKey sessionKey;

    /**
     * playerId is the only constructor argument allowed to be null; the other three are checked.
     */
    public GothamPlayDebugInfo(@NotNull SessionKey sessionKey, @NotNull String sessionId, @Nullable String playerId, @NotNull SessionState lastState) {
        Intrinsics.checkNotNullParameter(sessionKey, "sessionKey");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(lastState, "lastState");
        this.sessionKey = sessionKey;
        this.sessionId = sessionId;
        this.playerId = playerId;
        this.lastState = lastState;
    }
    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof GothamPlayDebugInfo) {
                GothamPlayDebugInfo that = (GothamPlayDebugInfo)other;
                // Each field is compared with null-safe areEqual, so two instances with a null
                // playerId are equal when the other fields match.
                if (Intrinsics.areEqual(this.sessionKey, that.sessionKey) && Intrinsics.areEqual(this.sessionId, that.sessionId) && Intrinsics.areEqual(this.playerId, that.playerId) && Intrinsics.areEqual(this.lastState, that.lastState)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
    @Override
    public int hashCode() {
        SessionKey key = this.sessionKey;
        // The hash folds the fields as ((key * 31 + session) * 31 + player) * 31 + state, with 0
        // for a null field; e.g. 1, 2, null, 3 gives 31716.
        int result = (key != null ? key.hashCode() : 0) * 31;
        String session = this.sessionId;
        result = (result + (session != null ? session.hashCode() : 0)) * 31;
        String player = this.playerId;
        result = (result + (player != null ? player.hashCode() : 0)) * 31;
        SessionState state = this.lastState;
        return result + (state != null ? state.hashCode() : 0);
    }
    @NotNull
    @Override
    public String toString() {
        return "GothamPlayDebugInfo(sessionKey=" + this.sessionKey + ", sessionId=" + this.sessionId + ", playerId=" + this.playerId + ", lastState=" + this.lastState + ")";
    }
}
