/*
 * Gathers new-auth flags and a failure counter for Gson output under the given keys. The counter
 * starts at zero and is never replaced in this class, so getAuthFailCnt hands every caller the
 * same AtomicInteger, which can be incremented from any thread without a lock.
 */
package app.session3;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewAuthStats {

    @com.google.gson.annotations.SerializedName("new_auth")
    @Nullable
    public Boolean newAuth;

    @com.google.gson.annotations.SerializedName("new_auth_config_type")
    @Nullable
    public String newAuthConfigType;

    @com.google.gson.annotations.SerializedName("new_auth_switch")
    @Nullable
    public Boolean newAuthSwitch;

    @com.google.gson.annotations.SerializedName("auth_fail_cnt")
    @NotNull
    public AtomicInteger authFailCnt = new AtomicInteger(0);

    @NotNull
    public final AtomicInteger getAuthFailCnt() {
        return authFailCnt;
    }

}
