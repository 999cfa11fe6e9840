/*
 * RxJava Function step that follows Alipay authorization: it logs the AlipayAuthResult, then
 * returns either the pay service's bind call or a single failure response. The account id and
 * extra string captured at construction go to bind along with the auth code.
 */
package pay.provider;

import android.text.TextUtils;

import com.velbeno.gateway.pay.withdraw.AlipayProvider;
import com.velbeno.gateway.pay.withdraw.BindFallback;

import pay.model.AlipayAuthResult;
import pay.model.PayResponse;

import pay.gateway.Logger2;
import pay.gateway.PayService;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import pay.mapper.ResultMapper;

public final class AlipayBindFunction implements Function {
    public final String accountId;
    public final String extra;
    public final AlipayProvider provider;

    public AlipayBindFunction(AlipayProvider alipayProvider, String str, String str2) {
        this.provider = alipayProvider;
        this.accountId = str;
        this.extra = str2;
    }

    @Override
    public final Object apply(Object obj) {
        AlipayProvider alipayProvider = this.provider;
        String str = this.accountId;
        String str2 = this.extra;
        AlipayAuthResult alipayAuthResult = (AlipayAuthResult) obj;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("alipay bind, authResult =");
        stringBuilder.append(alipayAuthResult.toString());
        Logger2.log(stringBuilder.toString());
        // Binds only when result status is "9000" and result code is "200"; TextUtils.equals
        // treats a null field as unequal, so null also leads to failure. On bind, ResultMapper
        // maps the reply and BindFallback.INSTANCE replaces any error with a value; otherwise
        // PayResponse.fail carries a message taken from a string resource on the host.
        return (TextUtils.equals(alipayAuthResult.getResultStatus(), "9000") && TextUtils.equals(alipayAuthResult.getResultCode(), "200")) ? PayService.get().bind("alipay", str, alipayAuthResult.getAuthCode(), str2).map(new ResultMapper<>()).onErrorReturn(BindFallback.INSTANCE) : Observable.just(PayResponse.fail(alipayProvider.host.getString(2131840098)));
    }
}
