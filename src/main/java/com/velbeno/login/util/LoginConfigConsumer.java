/*
 * Rx consumer that saves each emitted LoginConfig into the static LoginConfigHolder.config, so the
 * newest value replaces the one before it.
 */
package com.velbeno.login.util;

import callbacks.LoginConfigHolder;

import loginmodel.LoginConfig;

public final class LoginConfigConsumer
        implements io.reactivex.functions.Consumer {
    public static final LoginConfigConsumer INSTANCE = new LoginConfigConsumer();

    @Override
    public final void accept(Object config) {
        LoginConfigHolder.config = (LoginConfig) config;
    }
}
