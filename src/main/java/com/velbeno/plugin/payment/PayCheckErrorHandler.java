/*
 * Error side effect for the pay_check key request: on each failure it reports the currently
 * selected pay_check host to HostConfigManager, before retry decides whether to resubscribe.
 */
package com.velbeno.plugin.payment;

import io.reactivex.functions.Consumer;

import yd0.HostConfigManager;

public final class PayCheckErrorHandler implements Consumer {
    public static final PayCheckErrorHandler INSTANCE = new PayCheckErrorHandler();

    @Override
    public final void accept(Object obj) {
        Throwable it = (Throwable) obj;
        HostConfigManager.getInstance().onHostError("pay_check", HostConfigManager.getInstance().getHost("pay_check"));
    }
}
