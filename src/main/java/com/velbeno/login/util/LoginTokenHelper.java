/*
 * Static helpers around account tokens: they reset the stored anonymous refresh time, hand a
 * PassTokenRefresher to the async executor, and build the pass-token refresh request. Each method
 * first asks PatchProxy, then returns early or returns the patched result when a patch handles the
 * call. The refresh request sends the current user's id, pass token and the app sid. On success,
 * QuickLoginTokenUpdater writes the returned tokens, and errors go to LoginErrorHandler.
 */
package com.velbeno.login.util;

import util.StringUtils2;

import android.content.SharedPreferences;

import app.account2.AccountApi;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.account.AccountPreferences;

import prefs.EditorCompat;

import java.util.HashMap;

import network.ResponseMapper;

import app.context.AppContextHolder;

import service.ServiceLocator;

public class LoginTokenHelper {
    public static void clearAnonymousRefreshTime() {
        if (PatchProxy.applyVoid(null, LoginTokenHelper.class, "1")) {
            return;
        }
        SharedPreferences.Editor edit = AccountPreferences.prefs.edit();
        // Writing 0 resets the anonymous refresh timestamp kept in account preferences.
        edit.putLong("anonymous_refreshTime", 0L);
        EditorCompat.apply(edit);
    }

    public static void scheduleRefresh(RequestTiming requestTiming) {
        if (PatchProxy.applyVoidOneRefs(requestTiming, null, LoginTokenHelper.class, "3")) {
            return;
        }
        // The refresh work runs through Async rather than on the caller's thread, and
        // PassTokenRefresher decides on its own whether any request is sent.
        com.kwai.async.Async.execute(new PassTokenRefresher(requestTiming));
    }

    public static io.reactivex.Observable<?> requestPassToken() {
        Object applyResult = PatchProxy.apply(null, LoginTokenHelper.class, "4");
        if (applyResult != PatchProxyResult.class) {
            return (io.reactivex.Observable) applyResult;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", QCurrentUser.me().getId());
        // A missing pass token is sent as an empty string rather than null.
        params.put("passToken", StringUtils2.nullToEmpty(QCurrentUser.me().getPassToken()));
        params.put("sid", AppContextHolder.sid);
        // This request always uses RequestTiming.DEFAULT; the doOnNext and doOnError side effects
        // run only once the caller subscribes to the returned observable.
        return ((AccountApi) ServiceLocator.get(1559932927)).refreshToken(params, RequestTiming.DEFAULT).map(new ResponseMapper<>()).doOnNext(QuickLoginTokenUpdater.INSTANCE).doOnError(LoginErrorHandler.INSTANCE);
    }
}
