/*
 * Checks whether a new mobile number may be bound and passes the outcome to a callback set by the
 * caller. buildParams makes the request map and requestBindNewMobile sends it through AccountApi.
 * BindNewMobileResultConsumer stores the response in this helper's result field, then either
 * reports onResult(true) or shows a dialog. The callback field is read only when the response
 * arrives, so setCallback must run before then for the callback to be reached.
 */
package com.velbeno.login.util;

import app.account2.AccountApi;

import service.ServiceLocator;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.HashMap;
import java.util.Map;

import com.trello.rxlifecycle3.RxLifecycle;

import loginmodel.BindNewMobileResult;

import app.loginpopup.ErrorConsumer;
import app.loginpopup.NonNullFilter;

import network.ResponseMapper;

public class BindNewMobileHelper {
    public BindNewMobileResult result;
    public Callback2 callback;

    public void setCallback(Callback2 callback2) {
        this.callback = callback2;
    }

    public void requestBindNewMobile(@androidx.annotation.NonNull Map<String, Object> assistParams, GifshowActivity activity) {
        if (PatchProxy.applyVoidTwoRefs(assistParams, activity, this, BindNewMobileHelper.class, "2")) {
            return;
        }
        ((AccountApi) ServiceLocator.get(1559932927))
                .checkNewMobileAntispam(assistParams)
                .map(new ResponseMapper<>())
                .compose(RxLifecycle.bindUntilEvent(activity.lifecycle(),
                        ActivityEvent.DESTROY))
                .filter(new NonNullFilter(this))
                .subscribe(new BindNewMobileResultConsumer(this, activity, assistParams),
                        new ErrorConsumer(this));
    }

    public static Map<String, Object> buildParams(String countryCode, String mobile, int bindNewMobileType) {
        Object apply = PatchProxy.applyObjectObjectInt(BindNewMobileHelper.class,
                "1",
                null,
                countryCode,
                mobile,
                bindNewMobileType);
        if (apply != PatchProxyResult.class) {
            return (Map) apply;
        }
        // Example: buildParams("cc", "m", 4) yields {bindNewMobileType=4, countryCode="cc",
        // mobile="m"}. The type is stored as an Integer, which the result consumer reads back
        // through toString and parseInt.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bindNewMobileType", bindNewMobileType);
        params.put("countryCode", countryCode);
        params.put("mobile", mobile);
        return params;
    }

    public interface Callback2 {
        void onError(Throwable throwable);

        void onResult(boolean canGo);
    }
}
