package com.velbeno.gateway.pay.nativepay;

import ph2.g_2;

import loading.animation.PayLoadingManager;

/**
 * Stateless step used in doOnNext: hides the loading shown by createPayOrder before the success
 * consumer runs.
 */
public final class PayStepConsumer implements g_2 {
    public static final PayStepConsumer INSTANCE = new PayStepConsumer();

    @Override
    public final void accept(Object response) {
        PayLoadingManager.getInstance().hideLoading();
    }
}
