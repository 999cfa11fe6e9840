/*
 * Second step of the WeChat bind chain: writes the session into the parameter map from
 * fetchPaymentParams, posts it with bindWechat and maps the reply through WechatBindMapper,
 * returning an Observable for use in flatMap.
 */
package payment.withdraw;

import io.reactivex.functions.Function;

import java.util.Map;

import service.ServiceLocator;
import payment.api.PaymentApi;

public class WechatSessionMapper implements Function {

    public final WechatProvider provider;
    public final String session;

    public WechatSessionMapper(WechatProvider provider, String session) {
        this.provider = provider;
        this.session = session;
    }

    @Override
    public Object apply(Object o) throws Exception {
        Map hm = (Map) o;
        // Changes the given map itself, replacing any earlier "session" entry.
        hm.put("session", session);
        return ((PaymentApi) ServiceLocator.get(-840798238))
                .bindWechat(hm).map(new WechatBindMapper(provider));
    }
}
