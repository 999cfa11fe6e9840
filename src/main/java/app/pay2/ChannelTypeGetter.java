/*
 * A mapper that casts its argument to KsPayResultModel and returns mChannelType; any other
 * argument type throws ClassCastException.
 */
package app.pay2;

import app.exception.OptionalUtils;

import com.velbeno.gateway.pay.params.KsPayResultModel;

public final class ChannelTypeGetter implements OptionalUtils.Mapper {
    public static final ChannelTypeGetter INSTANCE = new ChannelTypeGetter();

    @Override
    public final Object apply(Object obj) {
        return ((KsPayResultModel) obj).mChannelType;
    }
}
