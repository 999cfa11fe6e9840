/*
 * Implements the account service by delegating to the operator-login helper, cached account
 * preferences, a service-located account API and the security library. Every method except
 * isEnabled and createLoginIntent first offers the call to a PatchProxy hook under its own string
 * key. The pre-phone-number requests read a cached LoginResult and either answer the callback
 * directly or pass it on to OperatorLogin.fetchToken.
 */
package login;

import android.content.Context;
import android.content.Intent;

import account.AccountService;
import app.context.AppContextHolder;
import app.account.AccountPreferences;
import app.account2.AccountApi;
import com.kuaishou.android.security.KSecurity;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import logincallback.LoginCallback;
import loginmodel.LoginTokenInfo;
import loginmodel.LoginResult;

import login4.AccessTokenCallback;
import login4.LoginEnvironment;
import login4.OperatorLogin;

import io.reactivex.Observable;
import response.Response2;

import org.jetbrains.annotations.NotNull;

import service.ServiceLocator;

public class AccountServiceImpl implements AccountService {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Intent createLoginIntent(boolean isMultiScene) {
        return null;
    }

    @Override
    public Observable<Response2<Object>> getTrustDeviceStatus() {
        // PatchProxyResult.class is the sentinel meaning no patch took the call; any other value
        // is the patch's own return and is used as is.
        Object proxyResult = PatchProxy.apply(this, AccountServiceImpl.class, "1");
        if (proxyResult != PatchProxyResult.class) {
            return (Observable) proxyResult;
        }
        return ((AccountApi) ServiceLocator.get(1559932927)).getTrustDeviceStatus();
    }

    @Override
    public void requestValidPrePhoneNum(Context context, LoginCallback<LoginResult> callback) {
        // applyVoidTwoRefs returns true when a patch handled the call, so the normal body is
        // skipped.
        if (PatchProxy.applyVoidTwoRefs(context, callback, this, AccountServiceImpl.class, "4")) {
            return;
        }
        LoginResult prePhoneNum = AccountPreferences.getPrePhoneNumModel(LoginResult.class);

        // A cached value is used only while its token is unexpired; otherwise a fetch with
        // argument 1 starts. A null callback is skipped only on the cached path.
        if (!OperatorLogin.isTokenNotExpired(prePhoneNum)) {
            OperatorLogin.fetchToken(context, callback, 1);
        } else if (callback != null) {
            callback.onResult(true, prePhoneNum, null);
        }
    }

    @Override
    public void requestAccessToken(Context context, LoginCallback<LoginTokenInfo> callback) {
        if (PatchProxy.applyVoidTwoRefs(context, callback, this, AccountServiceImpl.class, "5")) {
            return;
        }
        // Patch hook of OperatorLogin's token request; a patch may handle it instead.
        if (!PatchProxy.applyVoidTwoRefs(context, callback, null, OperatorLogin.class, "18")) {
            // The caller's callback is wrapped in AccessTokenCallback, and the fetch uses argument
            // 0 rather than the 1 of the phone-number paths.
            OperatorLogin.fetchToken(context, new AccessTokenCallback(callback), 0);
        }
    }

    @Override
    public void requestPrePhoneNum(@NotNull Context context, LoginCallback<LoginResult> callback) {
        if (PatchProxy.applyVoidTwoRefs(context, callback, this, AccountServiceImpl.class, "3")) {
            return;
        }
        LoginResult prePhoneNum = AccountPreferences.getPrePhoneNumModel(LoginResult.class);

        // Unlike requestValidPrePhoneNum, any cached value is returned without an expiry check;
        // only a missing one triggers a fetch.
        if (prePhoneNum == null) {
            OperatorLogin.fetchToken(context, callback, 1);
        } else {
            callback.onResult(true, prePhoneNum, null);
        }
    }

    @Override
    public String getAppId() {
        Object proxyResult = PatchProxy.apply(this, AccountServiceImpl.class, "2");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        try {
            // The security value is looked up by the current network type; any exception is
            // printed and replaced by a fixed fallback string, so callers get text instead of an
            // error.
            return KSecurity.getSecurityValue(LoginEnvironment.getNetworkType(AppContextHolder.CONTEXT));
        } catch (Exception e) {
            e.printStackTrace();
            return "\u83b7\u53d6APP_ID\u5931\u8d25";
        }
    }

    @Override
    public String getPrePhone() {
        Object proxyResult = PatchProxy.apply(this, AccountServiceImpl.class, "6");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        return OperatorLogin.getPrePhone();
    }
}
