/*
 * Final step of the Alipay bind chain: maps the bindAlipay response to a BindResult.
 */
package payment.withdraw;

import io.reactivex.functions.Function;

import payment.core.PaymentManager;
import response.Response2;

public class AlipayBindMapper implements Function {
    public final AlipayProvider provider;

    public AlipayBindMapper(AlipayProvider alipayProvider) {
        this.provider = alipayProvider;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        Response2 response = (Response2) obj;
        // Every response that reaches this point yields a success result; the response is cast but
        // none of its fields are read.
        return PaymentManager.BindResult.success();
    }
}
