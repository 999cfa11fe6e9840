/*
 * RxJava Function step that turns a server AuthParamsResponse into an Alipay authorization: apply
 * casts its input, passes getAuthParamsStr to AuthTask.authV2 built from the provider's host, and
 * emits the returned map wrapped in an AlipayAuthResult.
 */
package pay.provider;

import com.alipay.sdk.app.AuthTask;

import com.velbeno.gateway.pay.withdraw.AlipayProvider;

import pay.model.AlipayAuthResult;
import pay.model.AuthParamsResponse;

import java.util.Map;

import io.reactivex.functions.Function;

public final class AlipayAuthFunction implements Function {
    public final AlipayProvider provider;

    public AlipayAuthFunction(AlipayProvider alipayProvider) {
        this.provider = alipayProvider;
    }

    @Override
    public final Object apply(Object obj) {
        AlipayProvider alipayProvider = this.provider;
        // The cast throws ClassCastException if the upstream emits anything other than an
        // AuthParamsResponse.
        AuthParamsResponse authParamsResponse = (AuthParamsResponse) obj;
        Map<String, String> authV2 = new AuthTask(alipayProvider.host).authV2(authParamsResponse.getAuthParamsStr(), true);
        return new AlipayAuthResult(authV2, true);
    }
}
