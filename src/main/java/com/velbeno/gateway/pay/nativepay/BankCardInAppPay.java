/*
 * Runs a native payment page that reads order details from its launching intent, passes bank-card
 * pay codes to BankCardPay, and reports a result code through a ResultReceiver. start builds the
 * intent; onCreate calls initParams, then startBankInAppPay when both merchant id and order number
 * are present. The back key, a tap on the root view, BankCardPay's callback and onDestroy all go
 * through returnResult. Its mPayFinished flag lets only the first call deliver a result. onDestroy
 * also drops BankCardPay's subscriptions and restarts the loading timeout that was stopped before
 * the hand-off.
 */
package com.velbeno.gateway.pay.nativepay;

import util.IntentExtras;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.kwai.kling.R;
import com.velbeno.gateway.pay.api.PayManager;
import com.velbeno.gateway.pay.params.KsPayResultModel;
import com.velbeno.gateway.pay.params.PayResult;

import androidx.annotation.NonNull;

import go1.JsonHolder;
import go1.Logger2;
import statusbar.StatusBarUtils;
import go1.WindowStyleUtils;

import java.util.HashMap;
import java.util.Map;

import app.layout2.ContentViewHelper;

import sn1.HostContext;

import loading.animation.PayLoadingManager;

import app.pay2.AggregateLogger;
import app.pay2.PayLogger;

public class BankCardInAppPay extends HostContext {
    public BankCardPay mBankCardPay;
    public String mBizSource;
    public String mExtra;
    public String mMerchantId;
    /**
     * Set by the first returnResult call, so every later call returns at once.
     */
    public volatile boolean mPayFinished;
    /**
     * Stays null when the "params" extra is empty, and startBankInAppPay then reports 2.
     */
    public KsPayResultModel mPayParams;
    public String mPayParamsStr;
    public ResultReceiver mReceiver;
    public String mToken;
    public String mOutOrderNo;

    @Override // sn1.HostContext
    public String getPageName() {
        return "BankCardPage";
    }

    @Override // sn1.HostContext
    public String getPageType() {
        return "NATIVE";
    }

    /**
     * A failure while reading extras or parsing the params JSON reports 300 and finishes. finish
     * only schedules the close, so onCreate's later checks still run, but any further returnResult
     * is ignored because mPayFinished is already set.
     */
    public final void initParams() {
        try {
            this.mMerchantId = IntentExtras.getStringExtra(getIntent(), "merchantId");
            this.mOutOrderNo = IntentExtras.getStringExtra(getIntent(), "outOrderNo");
            this.mExtra = IntentExtras.getStringExtra(getIntent(), "extra");
            this.mToken = IntentExtras.getStringExtra(getIntent(), "token");
            this.mBizSource = IntentExtras.getStringExtra(getIntent(), "bizSource");
            this.mReceiver = (ResultReceiver) IntentExtras.getParcelableExtra(getIntent(), "result_receiver");
            String params = IntentExtras.getStringExtra(getIntent(), "params");
            this.mPayParamsStr = params;
            if (!TextUtils.isEmpty(params)) {
                this.mPayParams = JsonHolder.GSON.fromJson(this.mPayParamsStr, KsPayResultModel.class);
            }
        } catch (Exception e) {
            PayLogger.error("BankCardInAppPay", "oneStepPay init error", e);
            Logger2.log("BankCardInAppPay initParams, exception=" + e.getMessage());
            returnResult(300);
            finish();
        }
    }

    public final void startBankInAppPay() {
        KsPayResultModel ksPayResultModel = this.mPayParams;
        // Only the four codes accepted by isBankCardAction continue; null params or any other code
        // reports 2.
        if (ksPayResultModel != null && BankCardPay.isBankCardAction(ksPayResultModel.mPayCode)) {
            this.mBankCardPay = new BankCardPay(this, this.mMerchantId, this.mOutOrderNo, this.mPayParams, this.mExtra, this.mBizSource, this.mToken, new BankCardPay.ResultCallback() {
                @Override // com.velbeno.gateway.pay.nativepay.BankCardPay.ResultCallback
                public final void onResult(int resultCode) {
                    BankCardInAppPay.this.onBankCardPayResult(resultCode);
                }
            });
            // The loading timeout stays stopped while dialogs or routed pages are open; onDestroy
            // starts it again.
            PayLoadingManager.getInstance().stopTimeout();
            this.mBankCardPay.handleOrderStatus(this.mPayParams.mPayCode, this.mPayParams.mPayMsg);
            return;
        }
        returnResult(2);
        finish();
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        super.onBackPressed();
        Logger2.log("BankCardInAppPay onBackPressed");
        PayLogger.debug("BankCardInAppPay", "press back btn to cancel pay");
        // Back press reports 3, the same code used by the root-view tap and by an unreported
        // destroy.
        returnResult(3);
        finish();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        Logger2.log("BankCardInAppPay onDestory");
        // A page closed without any earlier result still tells the receiver 3.
        if (!this.mPayFinished) {
            returnResult(3);
        }
        BankCardPay bankCardPay = this.mBankCardPay;
        if (bankCardPay != null) {
            // Removes the bind-card and password subscriptions that BankCardPay may have
            // registered.
            bankCardPay.unsubscribeAll();
        }
        PayLoadingManager.getInstance().startTimeout();
        super.onDestroy();
    }

    @Override // android.app.Activity
    public void finish() {
        super.finish();
        // Zero resource ids turn off the exit animation, as onCreate does for the entry.
        overridePendingTransition(0, 0);
    }

    public final void returnResult(int resultCode) {
        // The log records whether a result was already sent, even when this call goes on to send
        // nothing.
        PayLogger.warn("BankCardInAppPay", " handleResult, resultCode=" + resultCode + ", hasHandled=" + this.mPayFinished);
        if (this.mPayFinished) {
            return;
        }
        boolean reportResult = true;
        this.mPayFinished = true;
        // The code travels twice: as the receiver's resultCode and as a string inside the
        // PayResult bundle entry.
        PayResult payResult = new PayResult(resultCode + "", this.mOutOrderNo, this.mMerchantId, "");
        if (this.mReceiver != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("order_pay_result", payResult);
            this.mReceiver.send(resultCode, bundle);
        }
        // A successful payment is only reported when the config enables it
        if (resultCode == 1 && (PayManager.getInstance().getKwaiPayConfig() == null || !PayManager.getInstance().getKwaiPayConfig().enableReportPaySuccessLog())) {
            reportResult = false;
        }
        AggregateLogger.getInstance().endAggregation(reportResult);
    }

    @Override // sn1.HostContext
    public void onCreate(Bundle bundle) {
        overridePendingTransition(0, 0);
        StatusBarUtils.setStatusBar(this, 0, true, true);
        super.onCreate(bundle);
        // Runs only below Android 10 (API 29), and only when the window style is not yet
        // configured.
        if (!WindowStyleUtils.isConfigured(this) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            WindowStyleUtils.configure(this);
        }
        ContentViewHelper.setContentView(this, 2131558457);
        // A tap on the root view counts as cancelling and reports 3.
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                PayLogger.debug("BankCardInAppPay", "click root view to cancel pay");
                BankCardInAppPay.this.returnResult(3);
                BankCardInAppPay.this.finish();
            }
        });
        initParams();
        if (!TextUtils.isEmpty(this.mMerchantId) && !TextUtils.isEmpty(this.mOutOrderNo)) {
            startBankInAppPay();
            return;
        }
        // The provider is empty when params were not parsed, and errorMsg is passed as null;
        // HashMap accepts the null value.
        Map<String, Object> errorReportMap = getErrorReportMap(this.mPayParams == null ? "" : this.mPayParams.mProvider, null);
        PayLogger.logMap("BankCardInAppPay", "merchantId or orderId is null", errorReportMap);
        returnResult(30);
        finish();
    }

    public final Map<String, Object> getErrorReportMap(String provider, String errorMsg) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("provider", provider);
        hashMap.put("outOrderNo", this.mOutOrderNo);
        hashMap.put("merchantId", this.mMerchantId);
        hashMap.put("payResult", this.mPayParamsStr);
        hashMap.put("errorMsg", errorMsg);
        return hashMap;
    }

    @Override // android.app.Activity
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Keycode 4 is KEYCODE_BACK, and any other key goes straight to super. The event still
        // reaches super, which may also call onBackPressed; the mPayFinished guard keeps that
        // second returnResult silent.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        Logger2.log("BankCardInAppPay press back btn to cancel pay");
        returnResult(3);
        finish();
        return super.onKeyDown(keyCode, keyEvent);
    }

    public static void start(@NonNull final Context context, @NonNull String merchantId, @NonNull String outOrderNo, String params, String extra, String token, String bizSource, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, BankCardInAppPay.class);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("outOrderNo", outOrderNo);
        intent.putExtra("params", params);
        intent.putExtra("extra", extra);
        intent.putExtra("token", token);
        intent.putExtra("bizSource", bizSource);
        intent.putExtra("result_receiver", resultReceiver);
        // A context that is not an Activity cannot start one without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void onBankCardPayResult(int resultCode) {
        // Any code BankCardPay reports is passed straight through, then the page closes.
        returnResult(resultCode);
        finish();
    }
}
