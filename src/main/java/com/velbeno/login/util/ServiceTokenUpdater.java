/*
 * Stores a service-token refresh result: it calls LoginInfoSaver.save with false and copies the
 * four tokens onto the current user. It then saves the quick-login expire time, the current time
 * as the last refresh and the quick-login token, and finally prepares cookies. PassTokenRefresher
 * subscribes it on the main thread.
 */
package com.velbeno.login.util;

import app.account.AccountPreferences;

import loginpopup.LoginInfoSaver;

import cookie.CookieInitPlugin;

import com.kwai.framework.model.user.QCurrentUser;

import accountmodel.TokenResult;

import service.ServiceLocator;

public final class ServiceTokenUpdater implements io.reactivex.functions.Consumer {
    public static final ServiceTokenUpdater INSTANCE = new ServiceTokenUpdater();

    @Override
    public final void accept(Object decoratedConsumer) {
        TokenResult response = (TokenResult) decoratedConsumer;
        LoginInfoSaver.save(response, false);
        QCurrentUser.me().setH5ServiceToken(response.h5ServiceToken);
        QCurrentUser.me().setApiServiceToken(response.apiServiceToken);
        QCurrentUser.me().setTokenClientSalt(response.apiClientSalt);
        QCurrentUser.me().setPassToken(response.passToken);
        AccountPreferences.setQuickLoginTokenExpireTime(response.mQuickloginTokenExpireTime);
        // This timestamp is what PassTokenRefresher compares against its interval before sending
        // the next service-token request.
        AccountPreferences.setLastRefreshServiceToken(System.currentTimeMillis());
        AccountPreferences.setQuickLoginToken(response.quickLoginToken);
        ((CookieInitPlugin) ServiceLocator.get(-1987579033)).prepare();
    }
}
