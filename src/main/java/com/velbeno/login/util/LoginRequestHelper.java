/*
 * Builds the observable that fetches the user profile for a given request timing and reduces it to
 * a Boolean success signal.
 */
package com.velbeno.login.util;

import app.account2.AccountApi;

import app.loginpopup.RequestTimeoutMapper;

import network.ResponseMapper;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.TimeUnit;

import service.ServiceLocator;

public final class LoginRequestHelper {
    public static io.reactivex.Observable<Boolean> requestWithTiming(RequestTiming requestTiming) {
        Object applyOneRefs = PatchProxy.applyOneRefs(requestTiming, null, LoginRequestHelper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (io.reactivex.Observable) applyOneRefs;
        }
        // The timeout is 4 seconds when the timing is ON_HOME_PAGE_CREATED and 15 seconds for
        // every other timing; the response passes through ResponseMapper before the timeout is
        // applied.
        io.reactivex.Observable observableTimeout = ((AccountApi) ServiceLocator.get(1559932927)).getUserProfile(requestTiming).map(new ResponseMapper<>()).timeout(requestTiming == RequestTiming.ON_HOME_PAGE_CREATED ? 4L : 15L, TimeUnit.SECONDS);
        // BindInfoSaver stores the bind fields as a side effect, RequestTimeoutMapper receives the
        // same timing, and SuccessMapper turns whatever reaches it into true.
        return observableTimeout.doOnNext(BindInfoSaver.INSTANCE).flatMap(new RequestTimeoutMapper(requestTiming)).map(SuccessMapper.INSTANCE);
    }
}
