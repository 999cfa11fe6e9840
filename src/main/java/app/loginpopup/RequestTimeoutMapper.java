/*
 * RxJava function that ignores its input. It builds an Observable that fetches user settings from
 * AccountApi for the stored RequestTiming, maps them through ResponseMapper, applies a timeout,
 * and passes each value to PrivacySettingsUpdater.
 */
package app.loginpopup;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.login.util.PrivacySettingsUpdater;
import com.velbeno.login.util.LoginRequestHelper;

import java.util.concurrent.TimeUnit;

import app.account2.AccountApi;
import io.reactivex.functions.Function;
import network.ResponseMapper;
import io.reactivex.Observable;
import service.ServiceLocator;
import schedulers.AppSchedulers;

public final class RequestTimeoutMapper implements Function {
    public final RequestTiming timing;

    public RequestTimeoutMapper(RequestTiming timing) {
        this.timing = timing;
    }

    @Override
    public final Object apply(Object o) {
        RequestTiming timing = this.timing;
        Object result = PatchProxy.applyOneRefs(timing, null, LoginRequestHelper.class, "2");
        if (result != PatchProxyResult.class) {
            return (Observable) result;
        }
        // shorter timeout while the home page is being created
        long timeOut = timing == RequestTiming.ON_HOME_PAGE_CREATED ? 4L : 15L;
        // The timeout comes after map, so it covers both request and mapping, and a late value
        // ends the stream with a TimeoutException. doOnNext comes before observeOn, so
        // PrivacySettingsUpdater is not moved to the main scheduler; only later operators and
        // subscribers are.
        return ((AccountApi)ServiceLocator.get(1559932927)).getUserSettings(timing).map(new ResponseMapper<>()).timeout(timeOut, TimeUnit.SECONDS).doOnNext(PrivacySettingsUpdater.INSTANCE).subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main);
    }
}
