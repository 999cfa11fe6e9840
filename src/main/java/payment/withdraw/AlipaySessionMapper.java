/*
 * Second step of the Alipay bind chain: takes the parameter map from fetchPaymentParams, stamps
 * the caller's session into it, posts it with bindAlipay and maps the reply through
 * AlipayBindMapper.
 */
package payment.withdraw;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

import service.ServiceLocator;
import payment.api.PaymentApi;
import response.ActionResponse;
import response.Response2;

public class AlipaySessionMapper implements Function {
    public final AlipayProvider provider;
    public final String session;

    public AlipaySessionMapper(AlipayProvider alipayProvider, String str) {
        this.provider = alipayProvider;
        this.session = str;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        Map map = (Map) obj;
        // Writes into the given map itself, replacing any existing "session" entry with the value
        // passed to authWithBinding.
        map.put("session", this.session);
        Observable<Response2<ActionResponse>> bindObservable = ((PaymentApi) ServiceLocator.get(-840798238)).bindAlipay(map);
        AlipayProvider alipayProvider = this.provider;
        // Returns an Observable, which is why AlipayProvider applies this step with flatMap.
        return bindObservable.map(new AlipayBindMapper(alipayProvider));
    }
}
