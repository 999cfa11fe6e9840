/*
 * onErrorReturn function for WechatProvider.authWithBinding: any error on the subject becomes
 * BindResult.fail(""); it holds no state, so it is shared as INSTANCE.
 */
package payment.withdraw;

import io.reactivex.functions.Function;

import payment.core.PaymentManager;

public final class WechatErrorFallback implements Function {
    public static final WechatErrorFallback INSTANCE = new WechatErrorFallback();

    @Override
    public final Object apply(Object obj) {
        return PaymentManager.BindResult.fail("");
    }
}
