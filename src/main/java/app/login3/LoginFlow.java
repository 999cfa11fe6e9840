/*
 * Holds the context of one third-party login: activity, account, page parameters and platform
 * string. As a function over an Observable, it flat-maps each upstream item through a
 * LoginErrorHandler bound to this flow, so every item is treated as a login error.
 * LoginErrorHandler, LoginErrorPublisher and LoginActivityResultListener all read their state from
 * this object.
 */
package app.login3;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import loginmodel.LoginPageParams;

import io.reactivex.ObservableSource;

import thirdparty.ThirdPartyPlatform;

public class LoginFlow implements io.reactivex.functions.Function {

    public Activity activity;

    public ThirdPartyPlatform account;

    public LoginPageParams loginHelper;

    public String platform;

    public LoginFlow(Activity activity, ThirdPartyPlatform account, LoginPageParams loginHelper, String platform) {
        // A hotfix patch may take over construction
        if (PatchProxy.applyVoidFourRefs(activity, account, loginHelper, platform, this, LoginFlow.class, "1")) {
            // Returning here leaves all four fields null.
            return;
        }
        this.activity = activity;
        this.account = account;
        this.loginHelper = loginHelper;
        this.platform = platform;
    }

    @Override
    public Object apply(Object o) throws Exception {
        io.reactivex.Observable upstream = (io.reactivex.Observable) o;
        // A hotfix patch result replaces the default flow when present
        Object patched = PatchProxy.applyOneRefs(upstream, this, LoginFlow.class, "2");
        // PatchProxyResult.class is the sentinel meaning that no patch supplied a result.
        return patched != PatchProxyResult.class ? (ObservableSource) patched : upstream.flatMap(new LoginErrorHandler(this));
    }
}
