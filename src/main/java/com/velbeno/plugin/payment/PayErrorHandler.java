/*
 * Error side effect for the pay key request: each failure reports the current pay host to
 * HostConfigManager before retry runs.
 */
package com.velbeno.plugin.payment;

import io.reactivex.functions.Consumer;

import yd0.HostConfigManager;

public final class PayErrorHandler implements Consumer {
    public static final PayErrorHandler INSTANCE = new PayErrorHandler();

    @Override
    public final void accept(Object obj) {
        Throwable it = (Throwable) obj;
        HostConfigManager.getInstance().onHostError("pay", HostConfigManager.getInstance().getHost("pay"));
    }
}
