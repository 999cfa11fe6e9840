/*
 * Retry predicate for the pay_check key request in WalletParamsRepository: it ignores the error
 * and allows another attempt only while the device reports a network connection.
 */
package com.velbeno.plugin.payment;

import util.DeviceInfoUtils;

import io.reactivex.functions.Predicate;

import app.context.AppContextHolder;

public final class LoginCheckPredicate implements Predicate {
    public static final LoginCheckPredicate INSTANCE = new LoginCheckPredicate();

    @Override
    public final boolean test(Object obj) {
        Throwable it = (Throwable) obj;
        return DeviceInfoUtils.isNetworkConnected(AppContextHolder.getInstance().getContext());
    }
}
