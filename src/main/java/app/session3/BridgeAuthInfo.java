package app.session3;

import org.jetbrains.annotations.Nullable;

/**
 * Every flag is boxed, so null marks a value never set, as distinct from false.
 */
public final class BridgeAuthInfo {

    @qj.c_2("has_break")
    @Nullable
    public Boolean hasBreak;
    @qj.c_2("new_auth")
    @Nullable
    public Boolean newAuth;
    @qj.c_2("bridge_auth_host")
    @Nullable
    public String bridgeAuthHost;
    @qj.c_2("bridge_has_replace_host")
    @Nullable
    public Boolean bridgeHasReplaceHost;

    public BridgeAuthInfo() {
    }
}
