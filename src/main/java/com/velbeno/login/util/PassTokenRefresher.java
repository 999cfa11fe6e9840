/*
 * Runnable that refreshes one of two tokens depending on login state;
 * LoginTokenHelper.scheduleRefresh queues it. For a logged-out user it uses the shared
 * QuickLoginTokenConfig, or a patched one. When a quick-login token is stored and refreshing is
 * enabled and due, it requests a new token and passes the config to the result and error handlers.
 * For a logged-in user it refreshes the service token with the pass token once the last refresh is
 * old enough, and ServiceTokenUpdater stores the result. Both requests deliver on the main thread.
 */
package com.velbeno.login.util;

import util.StringUtils2;

import app.account.AccountPreferences;

import app.account2.AccountApi;

import app.login3.QuickLoginErrorHandler;
import app.login3.QuickLoginResultHandler;
import app.login3.QuickLoginTokenConfig;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import network.ResponseMapper;

import io.reactivex.internal.functions.Functions;

import java.util.HashMap;

import app.context.AppContextHolder;

import service.ServiceLocator;

import schedulers.AppSchedulers;

public final class PassTokenRefresher implements Runnable {
    /**
     * Passed to the service-token request in the logged-in branch; the quick-login branch does not
     * use it.
     */
    public final RequestTiming requestTiming;

    public PassTokenRefresher(RequestTiming requestTiming) {
        this.requestTiming = requestTiming;
    }

    @Override
    public final void run() {
        RequestTiming timing = this.requestTiming;
        if (!QCurrentUser.ME.isLogined()) {
            QuickLoginTokenConfig config;
            // A patched config replaces the shared instance whenever PatchProxy returns anything
            // other than its marker.
            Object result = PatchProxy.apply(null, QuickLoginTokenConfig.class, "2");
            if (result != PatchProxyResult.class) {
                config = (QuickLoginTokenConfig) result;
            } else {
                // lazily created shared instance
                if (QuickLoginTokenConfig.instance == null) {
                    synchronized (QuickLoginTokenConfig.class) {
                        // The second null check inside the lock stops a thread that waited on the
                        // lock from replacing an instance another thread has just created.
                        if (QuickLoginTokenConfig.instance == null) {
                            QuickLoginTokenConfig.instance = new QuickLoginTokenConfig();
                        }
                    }
                }
                config = QuickLoginTokenConfig.instance;
            }
            // Proceeds only when PatchProxy does not handle the call for this config and a
            // quick-login token is stored.
            if (!PatchProxy.applyVoid(config, QuickLoginTokenConfig.class, "3") && !StringUtils2.isEmpty(config.storedToken)) {
                // The refresh window opens refreshForwardMillis before storedTime. Example:
                // storedTime 10000 and refreshForwardMillis 3000 give 7000, so the request fires
                // once the clock reaches 7000 ms. A negative result returns without sending any
                // request.
                long startTime = config.storedTime - config.refreshForwardMillis;
                if (startTime < 0) {
                    return;
                }
                try {
                    if (config.refreshEnabled && System.currentTimeMillis() >= startTime) {
                        ((AccountApi) ServiceLocator.get(1559932927)).refreshQuickLoginToken(config.storedToken, config.storedAccount).map(new ResponseMapper<>()).observeOn(AppSchedulers.mainThread).subscribe(new QuickLoginResultHandler(config), new QuickLoginErrorHandler(config));
                    }
                } catch (Exception e) {
                    // Exceptions thrown while building or subscribing to the request are printed
                    // and swallowed, so the runnable still finishes normally.
                    e.printStackTrace();
                }
            }
        } else if (System.currentTimeMillis() - AccountPreferences.getLastRefreshServiceToken() >= 2592000000L && !StringUtils2.isEmpty(QCurrentUser.me().getPassToken())) {
            // refresh the service token at most once every 30 days
            HashMap<String, String> params = new HashMap<>();
            // Uses the same parameters as LoginTokenHelper.requestPassToken, but this request
            // carries the stored timing, ServiceTokenUpdater handles success instead of
            // QuickLoginTokenUpdater, and an empty consumer discards errors.
            params.put("userId", QCurrentUser.me().getId());
            params.put("passToken", StringUtils2.nullToEmpty(QCurrentUser.me().getPassToken()));
            params.put("sid", AppContextHolder.sid);
            ((AccountApi) ServiceLocator.get(1559932927)).refreshToken(params, timing).map(new ResponseMapper<>()).observeOn(AppSchedulers.mainThread).subscribe(ServiceTokenUpdater.INSTANCE, Functions.emptyConsumer());
        }
    }
}
