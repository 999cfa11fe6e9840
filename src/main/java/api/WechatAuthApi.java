package api;

import io.reactivex.Observable;

import model.WechatAuthResult;

import response.Response2;

/**
 * Exchanges the code WeChat's sign-in gave for the account's token. No implementation is
 * registered here: WeChat is not installed, so no sign-in code ever arrives to exchange.
 */
public interface WechatAuthApi {

    Observable<Response2<WechatAuthResult>> requestToken(String code);
}
