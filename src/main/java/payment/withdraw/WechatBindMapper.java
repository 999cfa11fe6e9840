/*
 * Last step of the WeChat bind chain: maps the bindWechat response to a BindResult.
 */
package payment.withdraw;

import io.reactivex.functions.Function;

import payment.core.PaymentManager;
import response.Response2;

public class WechatBindMapper implements Function {

    public final WechatProvider provider;

    public WechatBindMapper(WechatProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object apply(Object o) throws Exception {
        Response2 response = (Response2) o;
        PaymentManager.BindResult result;
        // getResult() equal to 1 means success; any other value becomes code 512 with the server's
        // error message, the same code AlipayProvider uses for a failed authorization.
        if (response.getResult() == 1) {
            result = PaymentManager.BindResult.success();
        } else {
            String errorMsg = response.getErrorMessage();
            result = new PaymentManager.BindResult();
            result.code = 512;
            result.message = errorMsg;
        }
        return result;
    }
}
