/*
 * Carries out one bank-card payment step chosen by a pay code: a promo-expired confirm dialog,
 * setting or verifying a payment password, or binding a new card. The password and bind-card steps
 * open a routed page through the pay config. They then subscribe a listener to a named global
 * event. That listener accepts only events carrying this instance's identifyKey, removes its
 * subscription, and then either calls createPayOrder or reports a code through ResultCallback. The
 * owner must call unsubscribeAll when it goes away.
 */
package com.velbeno.gateway.pay.nativepay;

import util.CollectionUtils;
import ag2.JsonUtils;
import util.StringUtils2;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.kwai.library.widget.popup.dialog.DialogHelper;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gateway.pay.api.IListener;
import com.velbeno.gateway.pay.api.KwaiPayConfig;
import com.velbeno.gateway.pay.api.PayManager;
import com.velbeno.gateway.pay.params.KsPayResultModel;

import fo1.ToastUtils;

import go1.JsonHolder;
import go1.Logger2;
import go1.PayService;

import java.util.HashMap;
import java.util.Locale;


import com.google.gson.JsonObject;

import un1.ResultMapper;

import loading.animation.PayLoadingManager;

import app.pay2.PayLogger;
import app.pay2.PayMapBuilder;

import zn1.CreatePayOrderErrorConsumer;
import zn1.CreatePayOrderSuccessConsumer;
import zn1.PromoExpiredCancelListener;
import zn1.PromoExpiredContinueListener;

public class BankCardPay {
    public final Activity activity;
    public final IListener bindCardResultListener = new IListener() {
        @Override // com.velbeno.gateway.pay.api.IListener
        public void call(String data) {
            JsonObject response;
            try {
                // Data that does not parse as a JSON object is ignored, and the subscription stays
                // in place.
                response = JsonHolder.GSON.fromJson(data, JsonObject.class);
            } catch (Exception unused) {
                response = null;
            }
            if (response == null) {
                return;
            }
            PayLogger.warn("BankCardPay", "bind card result received");
            JsonUtils.optString(response, "state", "cancel");
            String bankCardToken = JsonUtils.optString(response, "bankCardToken", null);
            String promoCode = JsonUtils.optString(response, "promoCode", null);
            String verifyPasswordToken = JsonUtils.optString(response, "verifyPasswordToken", null);
            String identifyKey = JsonUtils.optString(response, "identifyKey", null);
            // An event from another session, or one without identifyKey, fails this check and is
            // skipped without unsubscribing.
            if (!BankCardPay.this.identifyKey.equals(identifyKey)) {
                return;
            }
            // The promo code is written even when null, replacing any discount code parsed
            // earlier.
            if (BankCardPay.this.payParams.activityInfo == null) {
                BankCardPay.this.payParams.activityInfo = new KsPayResultModel.ActivityInfo();
            }
            BankCardPay.this.payParams.activityInfo.mActivityDiscountCode = promoCode;
            PayManager.getInstance().getKwaiPayConfig().removeSpbSubscriber(BankCardPay.this.bindCardSubscriberId);
            // With a card token, both tokens are stored and the order is created; without one, a
            // toast is shown and 2 is reported.
            if (!StringUtils2.isEmpty(bankCardToken)) {
                BankCardPay.this.payParams.mBankCardToken = bankCardToken;
                BankCardPay.this.payParams.verifyPasswordToken = verifyPasswordToken;
                PayLogger.warn("BankCardPay", "bank card token return, start create pay order");
                BankCardPay bankCardPay = BankCardPay.this;
                bankCardPay.createPayOrder(bankCardPay.payParams);
                return;
            }
            ToastUtils.showText("添加银行卡失败");
            BankCardPay.this.resultCallback.onResult(2);
        }
    };
    public String bindCardSubscriberId;
    public final String bizSource;
    public final String extra;
    /**
     * Milliseconds at construction; it is appended to every routed URL and checked by both
     * listeners to tell this session's events apart.
     */
    public final String identifyKey;
    public final String merchantId;
    public final String outOrderNo;
    /**
     * Listeners write the tokens and discount code into this same object before createPayOrder
     * uses it.
     */
    public KsPayResultModel payParams;
    public final IListener passwordResultListener = new PasswordResultListener();
    public final ResultCallback resultCallback;
    public String setPasswordSubscriberId;
    public final String token;
    public String verifyPasswordSubscriberId;

    public interface ResultCallback {
        void onResult(int resultCode);
    }

    /**
     * Any subscription id that was never assigned is passed as null.
     */
    public void unsubscribeAll() {
        PayManager.getInstance().getKwaiPayConfig().removeSpbSubscriber(this.bindCardSubscriberId);
        PayManager.getInstance().getKwaiPayConfig().removeSpbSubscriber(this.setPasswordSubscriberId);
        PayManager.getInstance().getKwaiPayConfig().removeSpbSubscriber(this.verifyPasswordSubscriberId);
    }

    /**
     * Builds the set-password (false) or verify-password (true) page URL. A link from the config
     * is preferred, with a built-in default when that link is empty. Verify picks its source by
     * whether the pay type is NEW_CARD_PAY; set always uses one source.
     */
    public final String buildPasswordUrl(boolean verify) {
        String link;
        String source;
        if (verify) {
            link = PayManager.getInstance().getKwaiPayConfig().getVerifyPwLink();
            if (StringUtils2.isEmpty(link)) {
                link = "kwai://kds/react/bottom_sheet?bundleId=KwaiPayCashier&componentName=PaymentPassword&bgColor=%2300000000&maskOpacity=0.4&immersive=1&themeStyle=1&height=1&useActivity=1&screen=half&needProxy=true&signProduct=KSPAY_BANK_PAP&provider=KSPAY&state=VERIFY&useSPB=1";
            }
            source = "NEW_CARD_PAY".equals(this.payParams.mBankCardPayType) ? "verify_password_beforepay_new_card" : "verify_password_beforepay_bind_card";
        } else {
            link = PayManager.getInstance().getKwaiPayConfig().getSetPwLink();
            if (StringUtils2.isEmpty(link)) {
                link = "kwai://kds/react/bottom_sheet?bundleId=KwaiPayCashier&componentName=PaymentPassword&bgColor=%2300000000&maskOpacity=0.4&immersive=1&themeStyle=1&height=1&useActivity=1&screen=half&needProxy=true&signProduct=KSPAY_BANK_PAP&provider=KSPAY&state=SET&useSPB=1";
            }
            source = "set_password_beforepay_new_card";
        }
        StringBuilder sb = new StringBuilder(link);
        sb.append("&merchantId=");
        sb.append(this.merchantId);
        sb.append("&price=");
        // The raw amount is appended here, unlike the yuan formatting used for the bind-card URL.
        sb.append(this.payParams.mActualAmount);
        sb.append("&identifyKey=");
        sb.append(this.identifyKey);
        KsPayResultModel.ActivityInfo activityInfo = this.payParams.activityInfo;
        if (activityInfo != null && !CollectionUtils.isEmpty(activityInfo.mActivityLabelInfos)) {
            String labels = "";
            // Label names are joined with " | ", so labels A and B give "A | B", which Uri.encode
            // turns into A%20%7C%20B.
            for (KsPayResultModel.ActivityLabelInfo activityLabelInfo : this.payParams.activityInfo.mActivityLabelInfos) {
                if (!StringUtils2.isEmpty(labels)) {
                    labels = labels + " | ";
                }
                labels = labels + activityLabelInfo.mActivityLabelName;
            }
            if (!StringUtils2.isEmpty(labels)) {
                sb.append("&marketing=");
                sb.append(Uri.encode(labels));
            }
        }
        sb.append("&source=");
        sb.append(source);
        return sb.toString();
    }

    /**
     * Shared by the set-password and verify-password flows, which subscribe it under different
     * event names.
     */
    public class PasswordResultListener implements IListener {
        PasswordResultListener() {
        }

        @Override // com.velbeno.gateway.pay.api.IListener
        public void call(String data) {
            JsonObject response;
            try {
                response = JsonHolder.GSON.fromJson(data, JsonObject.class);
            } catch (Exception unused) {
                response = null;
            }
            if (response == null) {
                return;
            }
            PayLogger.warn("BankCardPay", "password result received");
            // A missing state falls back to "cancel" and is treated as failure; the token key here
            // is snake_case, unlike the bind-card event's keys.
            String state = JsonUtils.optString(response, "state", "cancel");
            String verifyPasswordToken = JsonUtils.optString(response, "verify_password_token", null);
            String identifyKey = JsonUtils.optString(response, "identifyKey", null);
            if (!BankCardPay.this.identifyKey.equals(identifyKey)) {
                return;
            }
            // Both subscriptions are removed, whichever flow sent the result.
            PayManager.getInstance().getKwaiPayConfig().removeSpbSubscriber(BankCardPay.this.setPasswordSubscriberId);
            PayManager.getInstance().getKwaiPayConfig().removeSpbSubscriber(BankCardPay.this.verifyPasswordSubscriberId);
            // Any state other than "success", or a missing token, shows a toast and reports 3.
            if (!"success".equals(state) || StringUtils2.isEmpty(verifyPasswordToken)) {
                ToastUtils.showResource(2131840119);
                BankCardPay.this.resultCallback.onResult(3);
                return;
            }
            PayLogger.warn("BankCardPay", "password result, start create pay order");
            BankCardPay bankCardPay = BankCardPay.this;
            bankCardPay.payParams.verifyPasswordToken = verifyPasswordToken;
            bankCardPay.createPayOrder(bankCardPay.payParams);
        }
    }

    /**
     * Reports a start event tagged with the step label, shows loading, and calls the create-order
     * API with the card, password token and discount code. The discount code is "" when there is
     * no activityInfo. PayStepConsumer hides loading for each mapped response before the success
     * consumer runs; errors go to the error consumer.
     */
    public void createPayOrder(KsPayResultModel ksPayResultModel) {
        PayMapBuilder.reportRubas("startCreatePayOrderNative", PayMapBuilder.buildResultParams(ksPayResultModel, this.merchantId, "PRE_CASHIER_SDK_NATIVE_STEP2"));
        PayLoadingManager.getInstance().show();
        PayService.getApiService().createPayOder(this.token, this.merchantId, this.outOrderNo, ksPayResultModel.mProvider, ksPayResultModel.mPaymentMethod, ksPayResultModel.mChannelType, ksPayResultModel.mBankCardToken, ksPayResultModel.mBankCardPayType, ksPayResultModel.verifyPasswordToken, ksPayResultModel.mCardTypeCode, ksPayResultModel.mBankCode, null, ksPayResultModel.activityInfo != null ? ksPayResultModel.activityInfo.mActivityDiscountCode : "", "NATIVE", null, null).map(new ResultMapper<>()).doOnNext(PayStepConsumer.INSTANCE).subscribe(new CreatePayOrderSuccessConsumer(this, ksPayResultModel), new CreatePayOrderErrorConsumer(this));
    }

    /**
     * Accepts exactly the four codes that handleOrderStatus has cases for.
     */
    public static boolean isBankCardAction(String payCode) {
        return "ORDER_TRADE_UNION_PAY_BANK_NEED_TO_SIGN".equals(payCode) || "ORDER_TRADE_UNION_PAY_BANK_NEED_SET_PASSWORD_THEN_PAY".equals(payCode) || "ORDER_TRADE_UNION_PAY_BANK_NEED_VERIFY_PASSWORD".equals(payCode) || "ORDER_TRADE_UNION_PAY_BANK_PROMO_EXPIRED".equals(payCode);
    }

    public void handleOrderStatus(String payCode, String payMessage) {
        // A switch on a String throws NullPointerException for null; callers reach this only after
        // isBankCardAction has accepted the code. Unknown codes fall to default and report
        // nothing.
        switch (payCode) {
            case "ORDER_TRADE_UNION_PAY_BANK_PROMO_EXPIRED": {
                Logger2.log("BankCardPay promoExpired. content=" + payMessage);
                // With no message to show, the dialog is skipped and 2 is reported.
                if (StringUtils2.isEmpty(payMessage)) {
                    PayLogger.debug("BankCardPay", "promo expired, title is empty");
                    this.resultCallback.onResult(2);
                    return;
                }
                KSDialog.Builder builder = new KSDialog.Builder(this.activity);
                builder.setContentText(payMessage);
                builder.setPositiveText("继续支付");
                builder.onPositive(new PromoExpiredContinueListener(this));
                builder.setNegativeText("取消支付");
                builder.onNegative(new PromoExpiredCancelListener(this));
                DialogHelper.prepare(builder).show();
                break;
            }
            case "ORDER_TRADE_UNION_PAY_BANK_NEED_SET_PASSWORD_THEN_PAY": {
                String passwordUrl = buildPasswordUrl(false);
                // The page is routed first, then the listener is subscribed and its id kept for
                // later removal.
                PayManager.getInstance().getKwaiPayConfig().startRouter(this.activity, passwordUrl);
                this.setPasswordSubscriberId = PayManager.getInstance().getKwaiPayConfig().addSpbGlobalSubscriber("kspay-member-password-set", this.passwordResultListener);
                Logger2.log("BankCardPay start set password");
                break;
            }
            case "ORDER_TRADE_UNION_PAY_BANK_NEED_TO_SIGN": {
                String bindBankCardUrl = this.payParams.mBindBankCardUrl;
                // Without a bind-card URL the step cannot start, so 30 is reported.
                if (StringUtils2.isEmpty(bindBankCardUrl)) {
                    this.resultCallback.onResult(30);
                    return;
                }
                Logger2.log("BankCardPay start bind card");
                KwaiPayConfig kwaiPayConfig = PayManager.getInstance().getKwaiPayConfig();
                // Replace the url's source parameter with the biz source, or add it if missing
                if (!StringUtils2.isEmpty(this.bizSource)) {
                    if (!StringUtils2.isEmpty(bindBankCardUrl)) {
                        Uri uri = Uri.parse(bindBankCardUrl);
                        if (uri != null && uri.getQueryParameterNames().contains("source")) {
                            if (!TextUtils.isEmpty(bindBankCardUrl) && !TextUtils.isEmpty("source")) {
                                // For example, "...?source=a&x=1" with bizSource "b" becomes
                                // "...?source=b&x=1".
                                bindBankCardUrl = bindBankCardUrl.replaceAll("(source=[^&]*)", "source=" + this.bizSource);
                            }
                        } else {
                            HashMap<String, String> queryParams = new HashMap<>();
                            queryParams.put("source", this.bizSource);
                            bindBankCardUrl = StringUtils2.appendQueryParams(bindBankCardUrl, queryParams);
                        }
                    }
                }
                StringBuilder sb = new StringBuilder(bindBankCardUrl);
                sb.append("&merchantId=");
                sb.append(this.merchantId);
                sb.append("&outOrderNo=");
                sb.append(this.outOrderNo);
                sb.append("&orderAmount=");
                // Amount is in cents; shown in yuan with as few decimals as needed
                long actualAmount = this.payParams.mActualAmount;
                // For example, 1200 gives "12", 1250 gives "12.5" and 1234 gives "12.34".
                sb.append(actualAmount % 100L == 0L ? String.valueOf(actualAmount / 100L)
                        : actualAmount % 10L == 0L ? String.format(Locale.ROOT, "%.1f", Double.valueOf(actualAmount / 100.0))
                        : String.format(Locale.ROOT, "%.2f", Double.valueOf(actualAmount / 100.0)));
                String action = null;
                String pageName;
                // extra is parsed as JSON once for each key; malformed extra or a missing key just
                // leaves pageName or action off the URL.
                try {
                    if (this.extra != null) {
                        pageName = JsonUtils.optString(JsonHolder.GSON.fromJson(this.extra, JsonObject.class), "pageName", null);
                    } else {
                        pageName = null;
                    }
                } catch (Exception e) {
                    pageName = null;
                }
                if (pageName != null) {
                    sb.append("&pageName=");
                    sb.append(pageName);
                }
                try {
                    if (this.extra != null) {
                        action = JsonUtils.optString(JsonHolder.GSON.fromJson(this.extra, JsonObject.class), "action", null);
                    }
                } catch (Exception e) {
                }
                if (action != null) {
                    sb.append("&action=");
                    sb.append(action);
                }
                // identifyKey and useSPB=1 go last, then the bind-card result listener is
                // subscribed.
                kwaiPayConfig.startRouter(this.activity, sb.append("&identifyKey=").append(this.identifyKey).append("&useSPB=").append(1).toString());
                this.bindCardSubscriberId = PayManager.getInstance().getKwaiPayConfig().addSpbGlobalSubscriber("kspay-unionpay-bind-card-result", this.bindCardResultListener);
                break;
            }
            case "ORDER_TRADE_UNION_PAY_BANK_NEED_VERIFY_PASSWORD": {
                String passwordUrl = buildPasswordUrl(true);
                PayManager.getInstance().getKwaiPayConfig().startRouter(this.activity, passwordUrl);
                // Same listener as the set flow, under the verify event name.
                this.verifyPasswordSubscriberId = PayManager.getInstance().getKwaiPayConfig().addSpbGlobalSubscriber("kspay-member-password-verify-cashier", this.passwordResultListener);
                Logger2.log("BankCardPay start verify password");
                break;
            }
            default:
                break;
        }
    }

    public BankCardPay(Activity activity, String merchantId, String outOrderNo, KsPayResultModel ksPayResultModel, String extra, String bizSource, String token, ResultCallback resultCallback) {
        this.activity = activity;
        this.merchantId = merchantId;
        this.outOrderNo = outOrderNo;
        this.payParams = ksPayResultModel;
        this.extra = extra;
        this.bizSource = bizSource;
        this.token = token;
        this.resultCallback = resultCallback;
        // The key is the construction time in milliseconds.
        String identifyKey = String.valueOf(System.currentTimeMillis());
        this.identifyKey = identifyKey;
        Logger2.log("BankCardPay: mBindCardIdentifyKey=" + identifyKey);
    }
}
