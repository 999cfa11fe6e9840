/*
 * Mutable session state made of a device token that starts empty and a session id that starts at
 * 0. The constructor and the token setter run their bodies only when PatchProxy returns false.
 */
package user.session;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SessionState2 {
    @NotNull
    public String deviceToken;
    public long sessionId;

    public SessionState2() {
        if (!PatchProxy.applyVoid(this, SessionState2.class, "1")) {
            this.deviceToken = "";
        }
    }

    @NotNull
    public final String getDeviceToken() {
        return this.deviceToken;
    }

    public final long getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * A null token is rejected by Kotlin's parameter check before the field is overwritten.
     */
    public final void setDeviceToken(@NotNull String deviceToken) {
        if (!PatchProxy.applyVoidOneRefs(deviceToken, this, SessionState2.class, "2")) {
            Intrinsics.checkNotNullParameter(deviceToken, "<set-?>");
            this.deviceToken = deviceToken;
        }
    }
}
