/*
 * Defers a call to OneKeyLoginProvider.launchLoginPage behind the Kotlin Function0 interface. It
 * holds the provider, activity, request and bridge callback until invoke runs. If PatchProxy
 * supplies a replacement result, that result is returned instead of making the call.
 */
package login;

import app.bridge2.BridgeCallback;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import loginrequest.LoginRequest2;

public final class LoginTaskSupplier implements Function0 {
    public final OneKeyLoginProvider presenter;
    public final GifshowActivity activity;
    public final LoginRequest2 provider;
    public final BridgeCallback model;

    @Override
    public final Object invoke() {
        OneKeyLoginProvider presenter = this.presenter;
        GifshowActivity activity = this.activity;
        LoginRequest2 provider = this.provider;
        BridgeCallback model = this.model;
        // PatchProxy returns the PatchProxyResult class object as a sentinel meaning no
        // replacement ran. Any other value is treated as the finished result.
        Object applyFourRefsWithListener = PatchProxy.applyFourRefsWithListener(presenter, activity, provider, model, null, OneKeyLoginProvider.class, "7");
        Unit unit;
        if (applyFourRefsWithListener != PatchProxyResult.class) {
            // A replacement value must be a Unit or null, otherwise this cast throws
            // ClassCastException.
            unit = (Unit) applyFourRefsWithListener;
        } else {
            presenter.launchLoginPage(activity, provider, model);
            unit = Unit.INSTANCE;
            // onMethodExit is reached only on the normal path, after launchLoginPage returns. If
            // launchLoginPage throws, it is never called.
            PatchProxy.onMethodExit(OneKeyLoginProvider.class, "7");
        }
        return unit;
    }

    public LoginTaskSupplier(OneKeyLoginProvider oneKeyLoginProvider, GifshowActivity gifshowActivity, LoginRequest2 loginRequest2, BridgeCallback bridgeCallback) {
        this.presenter = oneKeyLoginProvider;
        this.activity = gifshowActivity;
        this.provider = loginRequest2;
        this.model = bridgeCallback;
    }
}
