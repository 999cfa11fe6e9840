/*
 * Contract for a payment account provider: bindAccount emits PayResponse values and authorize
 * emits WechatAuthResult values, both as RxJava Observables.
 */
package pay.provider;

import io.reactivex.Observable;

import pay.model.PayResponse;

import pay.wechat.WechatAuthResult;

public interface PayProvider {

    Observable<PayResponse> bindAccount(String accountId, String extra);

    Observable<WechatAuthResult> authorize(String authParams);
}
