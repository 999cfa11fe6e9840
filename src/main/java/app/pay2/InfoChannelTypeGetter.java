/*
 * A mapper that casts its argument to PaymentInfo and returns mChannelType; any other argument
 * type throws ClassCastException.
 */
package app.pay2;

import app.exception.OptionalUtils;

import com.velbeno.gateway.pay.params.PaymentInfo;

public final class InfoChannelTypeGetter implements OptionalUtils.Mapper {
    public static final InfoChannelTypeGetter INSTANCE = new InfoChannelTypeGetter();

    @Override
    public final Object apply(Object obj){
        return ((PaymentInfo) obj).mChannelType;
    }
}
