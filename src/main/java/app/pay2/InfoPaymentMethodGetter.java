/*
 * A mapper that casts its argument to PaymentInfo and returns mPaymentMethod; any other argument
 * type throws ClassCastException.
 */
package app.pay2;

import app.exception.OptionalUtils;

import com.velbeno.gateway.pay.params.PaymentInfo;

public final class InfoPaymentMethodGetter implements OptionalUtils.Mapper {
    public static final InfoPaymentMethodGetter INSTANCE = new InfoPaymentMethodGetter();

    @Override
    public final Object apply(Object obj){
        return ((PaymentInfo) obj).mPaymentMethod;
    }
}
