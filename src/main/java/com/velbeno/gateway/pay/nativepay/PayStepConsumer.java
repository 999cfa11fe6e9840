/*
 * Stateless shared consumer that hides the payment loading indicator each time a value arrives,
 * ignoring the value.
 */
package com.velbeno.gateway.pay.nativepay;

import io.reactivex.functions.Consumer;

import loading.animation.PayLoadingManager;

public final class PayStepConsumer implements Consumer {
    public static final PayStepConsumer INSTANCE = new PayStepConsumer();

    @Override
    public final void accept(Object response) {
        PayLoadingManager.getInstance().hideLoading();
    }
}
