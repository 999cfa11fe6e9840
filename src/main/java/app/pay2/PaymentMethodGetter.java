/*
 * A mapper that casts its argument to KsPayResultModel and returns mPaymentMethod; any other
 * argument type throws ClassCastException.
 */
package app.pay2;

import app.exception.OptionalUtils;

import com.velbeno.gateway.pay.params.KsPayResultModel;

public final class PaymentMethodGetter implements OptionalUtils.Mapper {
    public static final PaymentMethodGetter INSTANCE = new PaymentMethodGetter();

    @Override
    public final Object apply(Object obj){
        return ((KsPayResultModel) obj).mPaymentMethod;
    }
}
