/*
 * onErrorReturn function for WechatProvider.authThirdAccount: any error on the subject becomes
 * ThirdAccountAuthResult.fail(null, ""); it holds no state and is shared as INSTANCE.
 */
package payment.withdraw;

import io.reactivex.functions.Function;

import payment.core.ThirdAccountAuthResult;

public final class WechatFailFallback implements Function {
    public static final WechatFailFallback INSTANCE = new WechatFailFallback();

    @Override
    public final Object apply(Object obj) {
        return ThirdAccountAuthResult.fail(null, "");
    }
}
