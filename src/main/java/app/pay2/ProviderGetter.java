/*
 * A mapper that casts its argument to KsPayResultModel and returns mProvider; any other argument
 * type throws ClassCastException.
 */
package app.pay2;

import app.exception.OptionalUtils;

import com.velbeno.gateway.pay.params.KsPayResultModel;

public final class ProviderGetter implements OptionalUtils.Mapper {
    public static final ProviderGetter INSTANCE = new ProviderGetter();

    @Override
    public final Object apply(Object obj){
        return ((KsPayResultModel) obj).mProvider;
    }
}
