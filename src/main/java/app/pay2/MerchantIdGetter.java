/*
 * A mapper that casts its argument to PaymentInfo and returns mMerchantId; any other argument type
 * throws ClassCastException.
 */
package app.pay2;

import app.exception.OptionalUtils;

import com.velbeno.gateway.pay.params.PaymentInfo;

public final class MerchantIdGetter implements OptionalUtils.Mapper {
    public static final MerchantIdGetter INSTANCE = new MerchantIdGetter();

    @Override
    public final Object apply(Object obj){
        return ((PaymentInfo) obj).mMerchantId;
    }
}
