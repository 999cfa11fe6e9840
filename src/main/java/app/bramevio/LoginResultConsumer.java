/*
 * Success consumer for the login trace call. It logs the EnabledResponse data, may start
 * loginWithCallback for the given activity, and then runs onComplete.
 */
package app.bramevio;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import valmedex.model.EnabledResponse;

public final class LoginResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final Runnable onComplete;
    public final Activity activity;
    public final boolean refreshUserInfo;

    public LoginResultConsumer(boolean refreshUserInfo, Activity activity, Runnable onComplete) {
        this.refreshUserInfo = refreshUserInfo;
        this.activity = activity;
        this.onComplete = onComplete;
    }

    @Override
    public void accept(Object o) {
        EnabledResponse enabledResponse = (EnabledResponse) o;
        if (PatchProxy.applyVoidOneRefs(enabledResponse, this, LoginResultConsumer.class, "1")) {
            return;
        }
        KLogger.info("KLLoginHelper", "[traceLogin] result: " + enabledResponse.getData());
        // Both refreshUserInfo and a non-null activity are required. loginWithCallback gets false,
        // so its VipResetConsumer shows no toast. onComplete must be non-null, because it runs
        // unconditionally.
        if (this.refreshUserInfo && this.activity != null) {
            LoginHelper.INSTANCE.loginWithCallback(this.activity, false);
        }
        this.onComplete.run();
    }
}
