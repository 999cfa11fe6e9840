package com.velbeno.plugin.payment;

import app.context.AppContextHolder;

import io.reactivex.functions.Predicate;

import util.InputUtils;

/**
 * Retry condition for the environment fetch: retries only while the network is connected, whatever
 * the error.
 */
public final class LoginStateCheckPredicate implements Predicate {
    public static final LoginStateCheckPredicate INSTANCE = new LoginStateCheckPredicate();

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        Throwable throwable = (Throwable) obj;
        return InputUtils.isNetworkAvailable(AppContextHolder.getContext());
    }
}
