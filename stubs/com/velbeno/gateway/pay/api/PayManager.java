package com.velbeno.gateway.pay.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.gson.JsonObject;
import com.velbeno.gateway.pay.params.GatewayPayInputParams;
import com.velbeno.gateway.pay.params.PayResult;
import com.velbeno.gateway.pay.params.PaymentInfo;

import io.reactivex.Observable;

import java.util.Map;

import response.PayResponse;

/**
 * Stand-in for the pay gateway SDK's entry point, which no registry serves. Billing is not
 * available here: no pay config is set (only a test may set one), no pay channel is supported and
 * the SDK's loggers stay off. Every payment, deposit, withdrawal and account binding ends
 * cancelled: nothing is paid.
 */
public class PayManager {
    private static final PayManager INSTANCE = new PayManager();

    private KwaiPayConfig kwaiPayConfig;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    /** Null: callers then take their no-config defaults. */
    @Nullable
    public KwaiPayConfig getKwaiPayConfig() {
        return kwaiPayConfig;
    }

    @VisibleForTesting
    public void setKwaiPayConfig(@Nullable KwaiPayConfig config) {
        kwaiPayConfig = config;
    }

    public boolean isEnableSentryLogger() {
        return false;
    }

    public boolean isEnableKeyLogger() {
        return false;
    }

    public boolean isSupportAlipay() {
        return false;
    }

    public boolean isSupportWechatPay() {
        return false;
    }

    public boolean isSupportUnionPay() {
        return false;
    }

    /** Signs nothing: no pay channel runs here. */
    public void contract(String provider, String providerConfig, String type) {
    }

    public void startPay(Activity activity, GatewayPayInputParams params, PayCallback callback) {
        callback.onPayCancel(unpaid(params == null ? null : params.mMerchantId, params == null ? null : params.mOutOrderNo));
    }

    public void deposit(Activity activity, GatewayPayInputParams params, PayCallback callback) {
        callback.onPayCancel(unpaid(params == null ? null : params.mMerchantId, params == null ? null : params.mOutOrderNo));
    }

    public void startPay(Activity activity, String merchantId, String outOrderNo, String payResult, PayCallback callback,
            String bizSource, String extra, Map<String, String> extraParams, boolean useUniformLoading) {
        callback.onPayCancel(unpaid(merchantId, outOrderNo));
    }

    public void startKsPay(Activity activity, PaymentInfo info, PayCallback callback, Map<String, String> extraParams,
            boolean useUniformLoading) {
        callback.onPayCancel(unpaid(info.mMerchantId, info.mOutOrderNo));
    }

    public void withdraw(Activity activity, String url, WithdrawCallback callback) {
        JsonObject result = new JsonObject();
        result.addProperty("result", 0);
        result.addProperty("error_msg", NO_CHANNEL);
        callback.onWithdrawCancel(result.toString());
    }

    public Observable<PayResponse> bindWithDrawType(Activity activity, String type, String groupKey, String ticket) {
        return Observable.just(new PayResponse(0, NO_CHANNEL));
    }

    /** The SDK's pay web page is not here: a plain view intent for the url. */
    public Intent buildPayWebViewIntent(Activity activity, String url, boolean translucent) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    private static final String NO_CHANNEL = "cancelled: no pay channel in this build";

    private static PayResult unpaid(String merchantId, String outOrderNo) {
        return new PayResult("CANCEL", outOrderNo, merchantId, null);
    }
}
