/*
 * Records bridge authorization outcomes as nullable fields that Gson maps to the given snake_case
 * keys; the constructor leaves every field null, so with Gson's default settings unset values are
 * omitted.
 */
package app.session3;

import org.jetbrains.annotations.Nullable;

public final class BridgeAuthInfo {

    @com.google.gson.annotations.SerializedName("has_break")
    @Nullable
    public Boolean hasBreak;
    @com.google.gson.annotations.SerializedName("new_auth")
    @Nullable
    public Boolean newAuth;
    @com.google.gson.annotations.SerializedName("bridge_auth_host")
    @Nullable
    public String bridgeAuthHost;
    @com.google.gson.annotations.SerializedName("bridge_has_replace_host")
    @Nullable
    public Boolean bridgeHasReplaceHost;

    public BridgeAuthInfo() {
    }
}
