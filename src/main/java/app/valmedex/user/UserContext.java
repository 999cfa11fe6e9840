package app.valmedex.user;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

/**
 * Pairs a user id with a Context. Both are checked as non-null when constructed.
 */
public final class UserContext {
    @NotNull
    public final String userId;

    @NotNull
    public final Context context;

    public UserContext(@NotNull String userId, @NotNull Context context) {
        l0_2.p(userId, "userId");
        l0_2.p(context, "context");
        this.userId = userId;
        this.context = context;
    }
}
