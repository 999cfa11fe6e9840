/*
 * Wraps one non-null account string, rejecting null at construction, and exposes it through a
 * getter.
 */
package user.session;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AccountHolder {
    @NotNull
    public final String account;

    public AccountHolder(@NotNull String account) {
        Intrinsics.checkNotNullParameter(account, "account");
        this.account = account;
    }

    @NotNull
    public final String getAccount() {
        return this.account;
    }
}
