/*
 * Error callback for the "pay_check" stream that reports to the retry manager whatever error
 * arrived.
 */
package com.velbeno.plugin.payment;

import io.reactivex.functions.Consumer;

import retry.RetryManager;

public final class PayCheckErrorConsumer implements Consumer {
    public static final PayCheckErrorConsumer INSTANCE = new PayCheckErrorConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        // The reported value is the manager's own default for this key, not anything taken from
        // the error.
        RetryManager.getInstance().report("pay_check", RetryManager.getInstance().getDefaultValue("pay_check"));
    }
}
