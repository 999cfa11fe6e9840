/*
 * onErrorReturn function for the Alipay bind stream: any error becomes BindResult.fail(""), so
 * subscribers get a failed value instead of an error.
 */
package payment.withdraw;

import io.reactivex.functions.Function;

import payment.core.PaymentManager;

public class PaymentErrorFallback implements Function {
    public final Function outer;

    public PaymentErrorFallback(Function outerFunction) {
        this.outer = outerFunction;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        Throwable throwable = (Throwable) obj;
        return PaymentManager.BindResult.fail("");
    }
}
