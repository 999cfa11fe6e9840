package app.session3;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.xss.XssCheckInfo;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebSecurityInfo {

    @qj.c_2("xss_check")
    @Nullable
    @xi2.f_2
    public XssCheckInfo xssCheckInfo;

    @qj.c_2("risk_control")
    @Nullable
    @xi2.f_2
    public DetailFeedPageHost riskControl;

    @qj.c_2("risk_request_list")
    @Nullable
    @xi2.f_2
    public Set<String> riskRequestList;

    @qj.c_2("risk_bridge_list")
    @Nullable
    @xi2.f_2
    public Set<String> riskBridgeList;

    @qj.c_2("bridge_break_auth")
    @Nullable
    @xi2.f_2
    public BridgeAuthInfo bridgeCheckAuth;

    /**
     * Ignores null or empty URLs. It creates the set on first use, and the set keeps each URL only
     * once.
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
     * Never returns null. On the first call it creates and keeps an empty BridgeAuthInfo, so
     * writes made through the result stay in this object.
     */
    @NotNull
    public final BridgeAuthInfo getBridgeCheckAuth() {
        if (bridgeCheckAuth == null) {
            bridgeCheckAuth = new BridgeAuthInfo();
        }
        return bridgeCheckAuth;
    }
}
