/*
 * Error callback for the "pay" stream: any throwable leads to one report to the retry manager.
 */
package com.velbeno.plugin.payment;

import io.reactivex.functions.Consumer;

import retry.RetryManager;

public final class PayErrorConsumer implements Consumer {
    public static final PayErrorConsumer INSTANCE = new PayErrorConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        // The value sent is the manager's default for "pay", independent of the error received.
        RetryManager.getInstance().report("pay", RetryManager.getInstance().getDefaultValue("pay"));
    }
}
