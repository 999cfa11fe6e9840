/*
 * An event that carries one push token string. The constructor throws on null before storing it,
 * so pushToken is never null.
 */
package app.link;

import event.BaseEvent;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PushTokenResult extends BaseEvent {
    @NotNull
    public final String pushToken;

    public PushTokenResult(@NotNull String pushToken) {
        Intrinsics.checkParameterIsNotNull(pushToken, "pushToken");
        this.pushToken = pushToken;
    }
}
