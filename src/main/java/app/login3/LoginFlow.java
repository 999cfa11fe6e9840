package app.login3;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import loginmodel.LoginPageParams;

import mh2.w_2;

import thirdparty.ThirdPartyPlatform;

/**
 * Operator that attaches LoginErrorHandler to the upstream stream through flatMap.
 */
public class LoginFlow implements ph2.o_2 {

    public Activity activity;

    public ThirdPartyPlatform account;

    public LoginPageParams loginHelper;

    public String platform;

    public LoginFlow(Activity activity, ThirdPartyPlatform account, LoginPageParams loginHelper, String platform) {
        // A hotfix patch may take over construction
        if (PatchProxy.applyVoidFourRefs(activity, account, loginHelper, platform, this, LoginFlow.class, "1")) {
            return;
        }
        this.activity = activity;
        this.account = account;
        this.loginHelper = loginHelper;
        this.platform = platform;
    }

    @Override
    public Object apply(Object o) throws Exception {
        mh2.t_2 upstream = (mh2.t_2) o;
        // A hotfix patch result replaces the default flow when present
        Object patched = PatchProxy.applyOneRefs(upstream, this, LoginFlow.class, "2");
        // PatchProxyResult.class is the sentinel for "no patch result"; any other value is used as
        // the returned stream.
        return patched != PatchProxyResult.class ? (w_2) patched : upstream.flatMap(new LoginErrorHandler(this));
    }
}
