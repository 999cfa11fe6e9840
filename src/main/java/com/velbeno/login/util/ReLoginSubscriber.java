/*
 * On each subscription, records the login type with LoginTracker and starts
 * OperatorLogin.fetchToken. A ShowLoginSheetCallback receives the stored activity, page params,
 * type and visibility listener, together with the emitter. Nothing here emits; any values or
 * completion depend on that callback using the emitter it was given.
 */
package com.velbeno.login.util;

import loginmodel.LoginPageParams;

import app.loginpopup.ShowLoginSheetCallback;

import login4.OperatorLogin;

import tracking.LoginTracker;

import app.login4.VisibilityListener;

public final class ReLoginSubscriber implements io.reactivex.ObservableOnSubscribe {

    /**
     * The type is both recorded by LoginTracker and forwarded to the callback.
     */
    public final int type;
    public final androidx.fragment.app.FragmentActivity fragment;
    public final LoginPageParams dataSource;
    public final VisibilityListener callback;

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        int type = this.type;
        androidx.fragment.app.FragmentActivity fragment = this.fragment;
        LoginPageParams dataSource = this.dataSource;
        VisibilityListener callback = this.callback;
        LoginTracker.record(type);
        OperatorLogin.fetchToken(fragment, new ShowLoginSheetCallback(dataSource, type, fragment, callback, emitter), 1);
    }

    public ReLoginSubscriber(int type, androidx.fragment.app.FragmentActivity fragment, LoginPageParams loginPageParams, VisibilityListener visibilityListener) {
        this.type = type;
        this.fragment = fragment;
        this.dataSource = loginPageParams;
        this.callback = visibilityListener;
    }
}
