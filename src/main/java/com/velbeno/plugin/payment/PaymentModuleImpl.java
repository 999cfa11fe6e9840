/*
 * Serves as the payment module entry point. It builds provider-specific pay tasks, returns the
 * shared PaymentManagerImpl, routes to the wallet page and passes gateway payments to
 * GatewayPayHelper. pay() sends the amount and params to the pay API and relays the outcome
 * through a PublishSubject, turning errors into a PayResult.
 */
package com.velbeno.plugin.payment;

import android.app.Activity;
import android.content.Context;

import com.kwai.component.payment.response.PaymentConfigResponse;
import com.kwai.framework.init.InitModule;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.payment.GatewayPayInitModule;

import java.util.Map;

import api.PaymentApi;
import service.ServiceLocator;
import io.reactivex.Observable;
import paybase.GatewayPayListener;
import paybase.PayTask;
import payment.PayResult;
import payment.core.PaymentManager;
import payment.PaymentModule;
import payrequest.GatewayPayRequest;
import paysupport.GatewayPayHelper;
import paysupport.PayResponseConsumer;
import paysupport.PayResultMapper;
import paytask.AlipayTask;
import paytask.WechatPayTask;
import network.ResponseMapper;
import route.RouteRequest;
import app.router3.KrouterDispatcher;
import util.CollectionUtils;

import org.json.JSONObject;

public class PaymentModuleImpl
        implements PaymentModule {
    @Override
    @androidx.annotation.NonNull
    public PayTask createPayTask(GifshowActivity activity, PaymentConfigResponse.PayProvider type) {
        // Only ALIPAY and WECHAT have tasks; any other provider throws IllegalArgumentException.
        switch (type) {
            case ALIPAY:
                return new AlipayTask(activity);
            case WECHAT:
                return new WechatPayTask(activity);
        }
        throw new IllegalArgumentException("no such pay");
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public PaymentManager getPaymentManager() {
        return PaymentManagerImpl.getInstance();
    }

    @Override
    public void openWallet(Context context, String source) {
        // The source is appended to the query string as given.
        KrouterDispatcher.route(new RouteRequest(context, "kwai://mywallet?source=" + source), null);
    }

    @Override
    public void startGatewayPay(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull GatewayPayRequest request, GatewayPayListener listener) {
        GatewayPayHelper.startPay(activity, request, listener);
    }

    @Override
    public Observable<PayResult> pay(Activity activity, long amount, Map<String, String> params) {
        String json = null;
        // Null or empty params send a null JSON string; otherwise the map is serialized as one
        // JSON object.
        if (!CollectionUtils.isEmpty(params)) {
            json = new JSONObject(params).toString();
        }
        // PayResponseConsumer receives the activity and this subject, and request errors are
        // forwarded into the subject; onErrorReturn maps them through FROM_ERROR, so subscribers
        // get a PayResult instead of an error.
        io.reactivex.subjects.PublishSubject downstream = io.reactivex.subjects.PublishSubject.create();
        ((PaymentApi) ServiceLocator.get(-840798238)).pay(amount, json).map(new ResponseMapper<>()).subscribe(new PayResponseConsumer(activity, downstream), throwable -> downstream.onError(throwable));
        return downstream.onErrorReturn(PayResultMapper.FROM_ERROR);
    }

    @Override
    public void startGatewayPayWithParams(Context activity, String params, Map<String, String> map, boolean success) {
        GatewayPayHelper.startPayWithParams(activity, params, map, success);
    }

    @Override
    public InitModule createInitModule() {
        return new GatewayPayInitModule();
    }
}
