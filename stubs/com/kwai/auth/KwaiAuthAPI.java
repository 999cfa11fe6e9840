// Stands in for the companion app's auth SDK (login through the companion app), a sign-in service
// no registry serves. It gives no auth: no companion app is installed here, so every request's
// listener hears at once that the login failed.
package com.kwai.auth;

import android.app.Activity;
import android.content.Context;

import com.kwai.auth.login.kwailogin.KwaiAuthRequest;

import app.context.AppContextHolder;

public class KwaiAuthAPI {
    private static final KwaiAuthAPI INSTANCE = new KwaiAuthAPI();
    private ILoginListener loginListener;

    public static KwaiAuthAPI getInstance() {
        return INSTANCE;
    }

    /** The id the companion app knows this app by: its package name. */
    public String getAppId() {
        Context context = AppContextHolder.getAppContext();
        return context == null ? "" : context.getPackageName();
    }

    public ILoginListener getLoginListener() {
        return loginListener;
    }

    /** No companion app takes the request: the login fails at once. */
    public boolean sendRequest(Activity activity, KwaiAuthRequest request, ILoginListener listener) {
        loginListener = listener;
        listener.onFailed("fail", 0, "The companion app is not installed");
        return false;
    }
}
