/*
 * Immutable pair of a user id string and an Android Context. The constructor uses Kotlin's
 * parameter checks to reject null for either value, throwing before any field is set.
 */
package app.valmedex.user;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class UserContext {
    @NotNull
    public final String userId;

    @NotNull
    public final Context context;

    public UserContext(@NotNull String userId, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(context, "context");
        this.userId = userId;
        this.context = context;
    }
}
