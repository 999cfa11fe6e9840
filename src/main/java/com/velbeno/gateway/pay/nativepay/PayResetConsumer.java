/*
 * RxJava consumer that, for each order-creation result, notifies the asset bottom bar singleton
 * while ignoring the result's contents.
 */
package com.velbeno.gateway.pay.nativepay;

import bottombar.AssetBottomBar;

import io.reactivex.functions.Consumer;

import order.CreateOrderResult;

public final class PayResetConsumer implements Consumer<CreateOrderResult> {
    /**
     * Holds no state, so one shared instance can serve every subscription.
     */
    public final static PayResetConsumer INSTANCE = new PayResetConsumer();

    @Override
    public final void accept(CreateOrderResult createOrderResult) {
        AssetBottomBar.getInstance().onCreateOrderReturned();
    }
}
