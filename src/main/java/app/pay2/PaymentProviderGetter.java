/*
 * A mapper that casts its argument to PaymentInfo and returns mProvider; any other argument type
 * throws ClassCastException.
 */
package app.pay2;

import app.exception.OptionalUtils;

import com.velbeno.gateway.pay.params.PaymentInfo;

public final class PaymentProviderGetter implements OptionalUtils.Mapper {
    public static final PaymentProviderGetter INSTANCE = new PaymentProviderGetter();

    @Override
    public final Object apply(Object obj){
        return ((PaymentInfo) obj).mProvider;
    }
}
