/*
 * Collects the security findings for one page: an XSS check, a risk-control JSON object, sets of
 * risky request and bridge entries, and bridge authorization details, all written by Gson under
 * the given keys. The request set and the bridge authorization record are created lazily by the
 * two methods below, so both stay null in the output until first used.
 */
package app.session3;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.xss.XssCheckInfo;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebSecurityInfo {

    @com.google.gson.annotations.SerializedName("xss_check")
    @Nullable
    @kotlin.jvm.JvmField
    public XssCheckInfo xssCheckInfo;

    @com.google.gson.annotations.SerializedName("risk_control")
    @Nullable
    @kotlin.jvm.JvmField
    public com.google.gson.JsonObject riskControl;

    @com.google.gson.annotations.SerializedName("risk_request_list")
    @Nullable
    @kotlin.jvm.JvmField
    public Set<String> riskRequestList;

    @com.google.gson.annotations.SerializedName("risk_bridge_list")
    @Nullable
    @kotlin.jvm.JvmField
    public Set<String> riskBridgeList;

    @com.google.gson.annotations.SerializedName("bridge_break_auth")
    @Nullable
    @kotlin.jvm.JvmField
    public BridgeAuthInfo bridgeCheckAuth;

    /**
     * Ignores null or empty URLs, creates a CopyOnWriteArraySet on first use, and adds the URL;
     * because it is a set, adding the same URL twice leaves one entry.
     */
    public final void addRiskRequest(@Nullable String url) {
        if (url == null || url.length() == 0) {
            return;
        }

        if (riskRequestList == null) {
            riskRequestList = new CopyOnWriteArraySet<String>();
        }
        if (riskRequestList != null) {
            riskRequestList.add(url);
        }
    }

    /**
     * Never returns null: the first call creates an empty BridgeAuthInfo, which default Gson then
     * writes as an empty object instead of omitting the key.
     */
    @NotNull
    public final BridgeAuthInfo getBridgeCheckAuth() {
        if (bridgeCheckAuth == null) {
            bridgeCheckAuth = new BridgeAuthInfo();
        }
        return bridgeCheckAuth;
    }
}
