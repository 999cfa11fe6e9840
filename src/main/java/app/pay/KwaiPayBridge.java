/*
 * Implements PayBridgeApi so that pages calling through the JS bridge can start payments, deposits
 * and withdrawals, bind withdraw types, authorize third-party accounts, and open pay web views.
 * Every method first asks PatchProxy whether it takes over the call, and skips its own body if so.
 * Otherwise most entry points record a page-view metric with reportCall and wrap the caller's
 * callback in a PayResultCallback tagged with the bridge method name. They then hand the work to
 * PayManager, a PayPlugin or another plugin, passing that wrapped callback into an adapter or
 * consumer. Invalid input is usually answered at once through the same wrapped callback.
 * reportPayResult and checkResultKeys parse a JSON result for monitoring, and openPayWebView is
 * shared by the two web-view entry points.
 */
package app.pay;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;
import app.billing.GoogleIapHelperWrapper;
import app.bridge.context.BridgeContext;
import app.bridge2.BridgeCallback;
import kotlin.collections.MapsKt;
import app.jsbridge.params.SessionParams;
import app.jsbridge.params.WithdrawParams;
import model.SuccessResult;
import app.jsbridge.result.SfBindWithdrawTypeResult;
import json.JsonSerializer;
import app.evmero.report.EvmeroLogger;
import log.LogManager;
import app.log.ThirdPartyPurchaseLogger;
import app.pay.api.PayBridgeApi;
import app.pay.monitor.PayBridgeMonitor;
import app.jsbridge.params.AuthProviderParams;
import app.pay.params.BindWithdrawTypeParams;
import app.pay.params.ContractParams;
import app.pay.params.CouponPayParams;
import app.pay.params.DepositResult;
import app.pay.params.GatewayPayResult;
import app.pay.params.HalfScreenRechargeParams;
import app.pay.params.KsCoinDepositParams;
import app.pay.params.KspayOrderPrepayParams;
import app.pay.params.KspayOrderPrepayResult;
import app.pay.params.LoadingParams;
import app.pay.params.OneStepPayParams;
import app.pay.params.UnionBankPageParams;
import app.pay.plugin.AccountAuthPlugin;
import payment.core.ThirdAccountAuthResult;
import app.pay.plugin.KsCoinDepositResult;
import app.pay.plugin.PayPlugin;
import app.pay2.AggregateLogger;
import app.pay2.PayLogger;
import plugin.PluginManager;
import app.recharge.KwaiCoinRechargeParams;
import app.recharge.halfscreen.HalfScreenRechargeLauncher;
import resource.ResourceUtils;
import com.google.gson.JsonObject;
import app.callback5.ActivityResultListener;
import schedulers.AppSchedulers;
import app.jsbridge.params.IdentifierParams;
import service.ServiceLocator;
import kotlin.Pair;
import kotlin.TuplesKt;
import util.StringUtils2;
import app.webview.KspayWebViewParams;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gateway.pay.api.PayManager;
import com.velbeno.gateway.pay.api.WithdrawCallback;
import com.velbeno.gateway.pay.params.GatewayPayInputParams;
import com.velbeno.gateway.pay.params.PayResult;
import com.velbeno.gateway.pay.params.PaymentInfo;
import com.velbeno.gifshow.activity.GifshowActivity;

import loading.animation.PayLoadingManager;

public final class KwaiPayBridge implements PayBridgeApi {

    /**
     * Records the call, then asks the PayPlugin looked up from ServiceLocator to open its page
     * with the "h5" argument and the activity that made the request.
     */
    @Override
    public void startKwaiCoinRecharge(BridgeContext context, final Activity activity, KwaiCoinRechargeParams rechargeParams) {
        // When PatchProxy reports that it handled the call, the empty branch runs and nothing else
        // happens. The same guard opens every method here, each with its own key string.
        if (PatchProxy.applyVoidThreeRefs(context, activity, rechargeParams, this, KwaiPayBridge.class, "3")) {

        }
        else {
            reportCall(context, "startKwaiCoinRecharge");
            ((PayPlugin) ServiceLocator.get(1661716883)).openPage(activity, "h5", null, true);
        }
    }

    /**
     * Unlike most entry points, this one records no call and builds no wrapped callback; it only
     * obtains the GoogleIapHelperWrapper instance through its Companion.
     */
    @Override
    public void onPayPageDismiss(BridgeContext context, final Activity activity, final BridgeCallback<String> bridgeCallback) {
        if (PatchProxy.applyVoidThreeRefs(context, activity, bridgeCallback, this, KwaiPayBridge.class, "19")){

        } else {
            GoogleIapHelperWrapper.Companion.getInstance();
        }
    }

    /**
     * Brackets the withdraw flow with an AggregateLogger aggregation, started before
     * PayManager.withdraw and ended in whichever WithdrawCallback method fires. The bridge caller
     * receives no callback from this variant, unlike nebulaStartGatewayWithdraw.
     */
    @Override
    public void startGatewayWithdraw(BridgeContext context, final Activity activity, WithdrawParams withdrawParams) {
        if (PatchProxy.applyVoidThreeRefs(context, activity, withdrawParams, this, KwaiPayBridge.class, "31")) {

        }
        else {
            // The aggregation is started before withdraw is called, so each of the three callbacks
            // below ends one that has already been opened.
            AggregateLogger.getInstance().startAggregation();
            PayLogger.warn("KwaiPaySdk", "startGatewayWithdraw");
            reportCall(context, "startGatewayWithdraw");
            PayManager.getInstance().withdraw(activity, withdrawParams.mWithdrawUrl, new WithdrawCallback() {
                @Override
                public void onWithdrawCancel(@NonNull String result) {
                    if (PatchProxy.applyVoidOneRefs(result, this, getClass(), "3")) {

                    } else {
                        AggregateLogger.getInstance().endAggregation(true);
                    }
                }

                @Override
                public void onWithdrawSuccess(@NonNull String result) {
                    if (PatchProxy.applyVoidOneRefs(result, this, getClass(), "1")) {

                    } else {
                        // On success the flag passed to endAggregation comes from the pay config's
                        // enableReportPaySuccessLog, whereas the cancel and failure callbacks both
                        // pass true.
                        AggregateLogger.getInstance().endAggregation(PayManager.getInstance().getKwaiPayConfig().enableReportPaySuccessLog());
                    }
                }

                @Override
                public void onWithdrawFailure(int errorCode, String result) {
                    if (PatchProxy.applyVoidIntObject(getClass(), "2", this, errorCode, result)) {

                    } else {
                        AggregateLogger.getInstance().endAggregation(true);
                    }
                }
            });
        }
    }

    /**
     * Sends a page-view metric under the "pay" category, keyed by the second argument together
     * with the calling page URL and business id from the context. Every caller in this class
     * passes its bridge method name as that url argument.
     */
    public final void reportCall(BridgeContext context, String url) {
        if (PatchProxy.applyVoidTwoRefs(context, url, this, KwaiPayBridge.class, "35")) {

        }
        else {
            PayBridgeMonitor.getInstance().reportPv("pay", url, context.getUrl(), context.getBizId());
        }
    }

    /**
     * Any exception thrown while scanning the keys is swallowed, and so is the one thrown when the
     * response is null. The method returns nothing, so the caller cannot tell whether an
     * unexpected key was found.
     */
    public final void checkResultKeys(JsonObject clockResponse, String funcName) {
        if (PatchProxy.applyVoidTwoRefs(clockResponse, funcName, this, KwaiPayBridge.class, "37")) {

        } else {
            // Only "result" and "error_msg" keys are expected; every other key is logged
            try {
                // With an empty object, toArray returns the supplied one-element array with null
                // in slot 0. keys[0].equals then throws, and the catch absorbs it without logging
                // anything.
                String[] keys = clockResponse.keySet().toArray(new String[1]);
                for (int i = keys.length - 1; i >= 0; i--) {
                    // The check runs once per key, so a response with two unexpected keys logs the
                    // whole response twice.
                    if (!keys[i].equals("result") && !keys[i].equals("error_msg")) {
                        PayLogger.debug("KwaiPaySdk", funcName + ": result is invalid, result=" + clockResponse);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Parses the JSON text, checks its keys, then reports the integer "result" field to the
     * monitor under the given method name. Example: {"result":1} reports 1 with no key warning.
     * Text that fails to parse, or an object without "result" (Gson's get returns null, so
     * getAsInt throws), or a non-numeric "result" lands in the catch, which only prints the stack
     * trace.
     */
    public void reportPayResult(BridgeContext context, String funcName, String jsonResult) {
        if (PatchProxy.applyVoidThreeRefs(context, funcName, jsonResult, this, KwaiPayBridge.class, "36")) {

        } else {
            try {
                JsonObject clockResponse = JsonSerializer.instance.fromJson(jsonResult, JsonObject.class);
                checkResultKeys(clockResponse, funcName);
                String mCurrentUrl = context.getUrl();
                PayBridgeMonitor.getInstance().reportResult("pay", funcName, mCurrentUrl, clockResponse.get("result").getAsInt(), context.getBizId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Succeeds as soon as PayManager.contract returns, with no result from that call being
     * checked. If params are null, or the provider or provider config is empty, the caller gets
     * onError with code -1 and an empty message.
     */
    @Override
    public void contract(BridgeContext context, ContractParams params, BridgeCallback<SuccessResult> callback) {
        if (PatchProxy.applyVoidThreeRefs(context, params, callback, this, KwaiPayBridge.class, "29")) {

        } else {
            reportCall(context, "contract");
            PayResultCallback<SuccessResult> reportingCallback = new PayResultCallback<>(context, "contract", callback);
            // This second guard covers the inner body separately from the outer one. As a result,
            // the call is already recorded and the wrapped callback already built even when the
            // inner guard takes over.
            if (!PatchProxy.applyVoidTwoRefs(params, reportingCallback, this, KwaiPayBridge.class, "30")) {
                if (params != null && !StringUtils2.isEmpty(params.mProvider) && !StringUtils2.isEmpty(params.mProviderConfig)) {
                    PayManager.getInstance().contract(params.mProvider, params.mProviderConfig, params.mType);
                    reportingCallback.onSuccess(new SuccessResult());
                } else {
                    LogManager.getInstance().log("KwaiPaySdk", "contract params invalid, just return");
                    reportingCallback.onError(-1, "", null);
                }
            }
        }
    }

    /**
     * Reports a third_party_purchase_finish event with six fields drawn from the prepay params and
     * the pay result. The inner guard uses ThirdPartyPurchaseLogger's class and key rather than
     * this class's.
     */
    public void reportPurchaseFinish(KspayOrderPrepayParams params, PayResult result, String resultName) {
        if (PatchProxy.applyVoidThreeRefs(params, result, resultName, this, KwaiPayBridge.class, "22")) {

        } else {
            if (!PatchProxy.applyVoidThreeRefs(params, result, resultName, null, ThirdPartyPurchaseLogger.class, "2")) {
                Pair[] pairs = new Pair[6];
                // Each field tolerates a null params or result by mapping to null, so a partial
                // event is still sent.
                pairs[0] = TuplesKt.to("merchantId", params != null ? params.mMerchantId : null);
                pairs[1] = TuplesKt.to("result", resultName);
                pairs[2] = TuplesKt.to("outOrderNo", params != null ? params.mOutOrderNo : null);
                pairs[3] = TuplesKt.to("orderId", result != null ? result.mTradeNo : null);
                String mCode;
                if (result != null) {
                    mCode = result.mCode;
                } else {
                    mCode = null;
                }
                // code is the one field forced non-null: a missing result and a null mCode both
                // become an empty string.
                pairs[4] = TuplesKt.to("code", mCode == null ? "" : mCode);
                pairs[5] = TuplesKt.to("product", params != null ? params.productId : null);
                EvmeroLogger.reportEventWithMap("third_party_purchase_finish", MapsKt.mapOf(pairs));
            }
        }
    }

    @Override
    public void couponPay(BridgeContext context, Activity activity, CouponPayParams params, BridgeCallback<Object> callback) {
        if (PatchProxy.applyVoidFourRefs(context, activity, params, callback, this, KwaiPayBridge.class, "15")) {

        } else {
            reportCall(context, "couponPay");
        }
    }

    /**
     * The wrapped callback is passed only to the SimplePayResultAdapter, together with this
     * bridge, so any answer to the caller comes through that adapter and not from this method.
     */
    @Override
    public void startDeposit(BridgeContext context, Activity activity, GatewayPayInputParams params, BridgeCallback<DepositResult> callback) {
        if (PatchProxy.applyVoidFourRefs(context, activity, params, callback, this, KwaiPayBridge.class, "6")) {

        } else {
            reportCall(context, "startDeposit");
            PayResultCallback<DepositResult> reportingCallback = new PayResultCallback<>(context, "startDeposit", callback);
            if (!PatchProxy.applyVoidThreeRefs(activity, params, reportingCallback, this, KwaiPayBridge.class, "7")) {
                PayManager.getInstance().deposit(activity, params, new SimplePayResultAdapter(this, reportingCallback));
            }
        }
    }

    /**
     * Shows or hides the shared PayLoadingManager overlay, and records no call. Only a
     * FragmentActivity host is handled; any other activity, including null, makes the method do
     * nothing.
     */
    @Override
    public void updatePayLoading(BridgeContext context, Activity activity, LoadingParams params, BridgeCallback<String> callback) {
        if (PatchProxy.applyVoidFourRefs(context, activity, params, callback, this, KwaiPayBridge.class, "26")) {

        } else {
            if (activity instanceof FragmentActivity) {
                FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                // A status of 1 shows the overlay; any other value, for example 0 or 2, hides it.
                if (params.status == 1) {
                    PayLoadingManager loadingManager = PayLoadingManager.getInstance();
                    String loadingUrl = params.loadingUrl;
                    String loadingContent = params.loadingContent;
                    // The fragment manager, page URL and content are written onto the singleton
                    // before show() is called, so show() runs with this activity's values.
                    loadingManager.fragmentManager = supportFragmentManager;
                    loadingManager.page = loadingUrl;
                    loadingManager.content = loadingContent;
                    loadingManager.show();
                } else {
                    PayLoadingManager.getInstance().hideLoading();
                }
            }
        }
    }

    /**
     * Delegates to openPayWebView, passing params.mFinishUrl through as the finish_url extra on
     * the intent.
     */
    @Override
    public void openUnionBankPage(BridgeContext context, Activity activity, UnionBankPageParams params, BridgeCallback<String> callback) {
        if (PatchProxy.applyVoidFourRefs(context, activity, params, callback, this, KwaiPayBridge.class, "27")) {

        } else {
            reportCall(context, "openUnionBankPage");
            openPayWebView(context, activity, params.mUrl, params.mFinishUrl, params.mTranslucent, callback);
        }
    }

    /**
     * Same path as openUnionBankPage, but with no finish URL, so the finish_url extra is put as
     * null.
     */
    @Override
    public void openKspayWebView(BridgeContext context, Activity activity, KspayWebViewParams params, BridgeCallback<String> callback) {
        if (PatchProxy.applyVoidFourRefs(context, activity, params, callback, this, KwaiPayBridge.class, "28")) {

        } else {
            reportCall(context, "openKspayWebView");
            openPayWebView(context, activity, params.mUrl, null, params.mTranslucent, callback);
        }
    }

    /**
     * Follows the same pattern as startDeposit, but starts the pay with PayManager.startPay and
     * wraps the result in a PayResultAdapter instead of a SimplePayResultAdapter.
     */
    @Override
    public void startGatewayPay(BridgeContext context, Activity activity, GatewayPayInputParams params, @NonNull BridgeCallback<GatewayPayResult> callback) {
        if (PatchProxy.applyVoidFourRefs(context, activity, params, callback, this, KwaiPayBridge.class, "4")) {

        } else {
            reportCall(context, "startGatewayPay");
            PayResultCallback<GatewayPayResult> reportingCallback = new PayResultCallback<>(context, "startGatewayPay", callback);
            if (!PatchProxy.applyVoidThreeRefs(activity, params, reportingCallback, this, KwaiPayBridge.class, "5")) {
                PayManager.getInstance().startPay(activity, params, new PayResultAdapter(this, reportingCallback));
            }
        }
    }

    /**
     * Unlike startGatewayWithdraw, this variant answers the bridge callback from all three
     * WithdrawCallback outcomes, each time through onSuccess with the raw result string. Here
     * reportCall runs before the aggregation starts, not after it.
     */
    @Override
    public void nebulaStartGatewayWithdraw(BridgeContext context, Activity activity, WithdrawParams params, BridgeCallback<String> callback) {
        if (PatchProxy.applyVoidFourRefs(context, activity, params, callback, this, KwaiPayBridge.class, "16")) {

        } else {
            reportCall(context, "nebulaStartGatewayWithdraw");
            AggregateLogger.getInstance().startAggregation();
            PayLogger.warn("KwaiPaySdk", "nebulaStartGatewayWithdraw");
            PayManager.getInstance().withdraw(activity, params.mWithdrawUrl, new WithdrawCallback() {
                @Override
                public void onWithdrawCancel(@NonNull String result) {
                    if (PatchProxy.applyVoidOneRefs(result, this, getClass(), "3")) {

                    } else {
                        // Cancel and success both hand the raw JSON text to reportPayResult, which
                        // reports its "result" field to the monitor.
                        callback.onSuccess(result);
                        KwaiPayBridge.this.reportPayResult(context, "nebulaStartGatewayWithdraw", result);
                        AggregateLogger.getInstance().endAggregation(true);
                    }
                }

                @Override
                public void onWithdrawSuccess(@NonNull String result) {
                    if (PatchProxy.applyVoidOneRefs(result, this, getClass(), "1")) {

                    } else {
                        callback.onSuccess(result);
                        KwaiPayBridge.this.reportPayResult(context, "nebulaStartGatewayWithdraw", result);
                        AggregateLogger.getInstance().endAggregation(PayManager.getInstance().getKwaiPayConfig().enableReportPaySuccessLog());
                    }
                }

                @Override
                public void onWithdrawFailure(int errorCode, String result) {
                    if (PatchProxy.applyVoidIntObject(getClass(), "2", this, errorCode, result)) {

                    } else {
                        // Failure also answers the caller through onSuccess, but it reports
                        // errorCode to the monitor directly rather than parsing the result text
                        // through reportPayResult.
                        callback.onSuccess(result);
                        PayBridgeMonitor.getInstance().reportResult("pay", "nebulaStartGatewayWithdraw", context.getUrl(), errorCode, context.getBizId());
                        AggregateLogger.getInstance().endAggregation(true);
                    }
                }
            });
        }
    }

    /**
     * Only a GifshowActivity is handled. Any other activity gets a SfBindWithdrawTypeResult with
     * code 412, delivered through onSuccess rather than onError.
     */
    @Override
    public void sfBindWithdrawType(BridgeContext context, Activity activity, SessionParams params, BridgeCallback<SfBindWithdrawTypeResult> callback) {
        if (PatchProxy.applyVoidFourRefs(context, activity, params, callback, this, KwaiPayBridge.class, "10")) {

        } else {
            reportCall(context, "sfBindWithdrawType");
            PayResultCallback<SfBindWithdrawTypeResult> reportingCallback = new PayResultCallback<>(context, "sfBindWithdrawType", callback);
            if (!PatchProxy.applyVoidThreeRefs(activity, params, reportingCallback, this, KwaiPayBridge.class, "11")) {
                if (!(activity instanceof GifshowActivity)) {
                    LogManager.getInstance().log("KwaiPaySdk", "sfBindWithdrawType activity is not GifshowActiivty");
                    reportingCallback.onSuccess(new SfBindWithdrawTypeResult(412, null));
                } else {
                    // The binding stream is observed on AppSchedulers.mainThread, so the result
                    // and error consumers run on the main thread.
                    PayManager.getInstance().bindWithDrawType(activity, params.mType, params.mGroupKey, params.mTicket)
                            .observeOn(AppSchedulers.mainThread)
                            .subscribe(new BindWithdrawResultConsumer(reportingCallback), new BindWithdrawErrorConsumer(reportingCallback));
                }
            }
        }
    }

    /**
     * Null params are answered with onError, code -1 and the message "param invalid". Otherwise
     * the params are logged through toString, and HalfScreenRechargeLauncher receives a
     * HalfScreenRechargeCallback holding this bridge and the wrapped callback.
     */
    @Override
    public void startHalfScreenRecharge(BridgeContext context, Activity activity, HalfScreenRechargeParams params, BridgeCallback<SuccessResult> callback) {
        if (PatchProxy.applyVoidFourRefs(context, activity, params, callback, this, KwaiPayBridge.class, "32")) {

        } else {
            reportCall(context, "startHalfScreenRecharge");
            PayResultCallback<SuccessResult> reportingCallback = new PayResultCallback<>(context, "startHalfScreenRecharge", callback);
            if (!PatchProxy.applyVoidThreeRefs(activity, params, reportingCallback, this, KwaiPayBridge.class, "33")) {
                if (params == null) {
                    LogManager.getInstance().log("KwaiPaySdk", "startHalfScreenRecharge failed, params is null");
                    reportingCallback.onError(-1, "param invalid", null);
                } else {
                    LogManager.getInstance().log("KwaiPaySdk", "startHalfScreenRecharge, params = " + params.toString());
                    HalfScreenRechargeLauncher.launch(activity, params, new HalfScreenRechargeCallback(this, reportingCallback));
                }
            }
        }
    }

    /**
     * A non-GifshowActivity, an empty type and an empty session all end in onError with code 412,
     * unlike sfBindWithdrawType, which uses onSuccess. The binding runs through the PayPlugin's
     * account binder, and its stream is not moved to the main thread here.
     */
    @Override
    public void bindWithdrawType(BridgeContext context, Activity activity, BindWithdrawTypeParams params, BridgeCallback<SuccessResult> callback) {
        if (PatchProxy.applyVoidFourRefs(context, activity, params, callback, this, KwaiPayBridge.class, "8")) {

        } else {
            reportCall(context, "bindWithdrawType");
            PayResultCallback<SuccessResult> reportingCallback = new PayResultCallback<>(context, "bindWithdrawType", callback);
            if (!PatchProxy.applyVoidThreeRefs(activity, params, reportingCallback, this, KwaiPayBridge.class, "9")) {
                if (!(activity instanceof GifshowActivity)) {
                    LogManager.getInstance().log("KwaiPaySdk", "bindWithdrawType activity is not GifshowActiivty");
                    reportingCallback.onError(412, null, null);
                } else if (!StringUtils2.isEmpty(params.mType) && !StringUtils2.isEmpty(params.mSession)) {
                    ((PayPlugin) ServiceLocator.get(1661716883)).getAccountBinder()
                            .bindWithdrawType(params.mType, (GifshowActivity) activity, params.mSession)
                            .subscribe(new AuthResultConsumer(reportingCallback), new AuthErrorConsumer(reportingCallback));
                } else {
                    reportingCallback.onError(412, null, null);
                }
            }
        }
    }

    /**
     * params is dereferenced without a null check, both in the log line and in the call, so it
     * must be non-null. The pay is started through PayManager's positional startPay overload, with
     * a OneStepPayCallback that also holds the params.
     */
    @Override
    public void startOneStepPay(BridgeContext context, Activity activity, OneStepPayParams params, BridgeCallback<SuccessResult> callback) {
        if (PatchProxy.applyVoidFourRefs(context, activity, params, callback, this, KwaiPayBridge.class, "24")) {

        } else {
            reportCall(context, "startOneStepPay");
            PayResultCallback<SuccessResult> reportingCallback = new PayResultCallback<>(context, "startOneStepPay", callback);
            if (!PatchProxy.applyVoidThreeRefs(activity, params, reportingCallback, this, KwaiPayBridge.class, "25")) {
                LogManager.getInstance()
                        .log("KwaiPaySdk",
                        "bridge:startOneStepPay start. merchantId=" + params.mMerchantId + ", outOrderId=" + params.mOutOrderNo
                        + ", payresult=" + params.mPayResult + ", source=" + params.mSource);
                PayManager.getInstance()
                        .startPay(activity, params.mMerchantId, params.mOutOrderNo, params.mPayResult, new OneStepPayCallback(this, reportingCallback, params),
                        params.mBizSource, params.mExtra, null, params.useUniformLoading);
            }
        }
    }

    /**
     * The checks run in order. A non-positive coin count fails first, for example 0 or -5. A null
     * or finishing activity fails next. Only after both pass does the PayPlugin deposit run, with
     * the result and error consumers wrapping the callback.
     */
    @Override
    public void ksCoinDeposit(BridgeContext context, Activity activity, @NonNull KsCoinDepositParams params, @NonNull BridgeCallback<KsCoinDepositResult> callback) {
        if (PatchProxy.applyVoidFourRefs(context, activity, params, callback, this, KwaiPayBridge.class, "17")) {

        } else {
            reportCall(context, "ksCoinDeposit");
            PayResultCallback<KsCoinDepositResult> reportingCallback = new PayResultCallback<>(context, "ksCoinDeposit", callback);
            if (!PatchProxy.applyVoidThreeRefs(activity, params, reportingCallback, this, KwaiPayBridge.class, "18")) {
                LogManager.getInstance().log("KwaiPaySdk", "ksCoinDeposit, count=" + params.mKsCoin);
                // mKsCoin is compared as a long, so zero and negative counts are rejected alike.
                if (params.mKsCoin <= 0L) {
                    LogManager.getInstance().log("KwaiPaySdk", "ksCoinDeposit failed, ksCoinCount <= 0");
                    // Both failure paths send KsCoinDepositResult.fail(-1, ...) with the same
                    // resource string through onSuccess, not onError.
                    reportingCallback.onSuccess(KsCoinDepositResult.fail(-1, ResourceUtils.getString(2131842067)));
                } else if (activity != null && !activity.isFinishing()) {
                    ((PayPlugin) ServiceLocator.get(1661716883)).depositKsCoin(activity, params.mKsCoin, params.mExtraParams)
                            .subscribe(new DepositResultConsumer(reportingCallback), new DepositErrorConsumer(reportingCallback));
                } else {
                    LogManager.getInstance().log("KwaiPaySdk", "ksCoinDeposit failed, context invalid");
                    reportingCallback.onSuccess(KsCoinDepositResult.fail(-1, ResourceUtils.getString(2131842067)));
                }
            }
        }
    }

    /**
     * Success is answered only when the lower-cased identifier is "alipay", "wechat" or
     * "union_pay" and PayManager reports that channel as supported. An empty identifier, any other
     * name, or an unsupported channel all give onError with code 432. Example: "UNION_PAY"
     * lower-cases to "union_pay" and is checked with isSupportUnionPay.
     */
    @Override
    public void hasImportSdk(BridgeContext context, Activity activity, IdentifierParams params, BridgeCallback<SuccessResult> callback) {
        if (PatchProxy.applyVoidFourRefs(context, activity, params, callback, this, KwaiPayBridge.class, "12")) {

        } else {
            reportCall(context, "hasImportSdk");
            PayResultCallback<SuccessResult> reportingCallback = new PayResultCallback<>(context, "hasImportSdk", callback);
            if (!PatchProxy.applyVoidThreeRefs(activity, params, reportingCallback, this, KwaiPayBridge.class, "13")) {
                String mIdentifier = params.mIdentifier;
                // Unlike the void guards, this one returns a value. Any result other than the
                // PatchProxyResult class object is taken as the Boolean answer, and the switch is
                // skipped.
                Object patchResult = PatchProxy.applyOneRefs(mIdentifier, null, KwaiPayBridge.class, "14");
                boolean supported = false;
                if (patchResult != PatchProxyResult.class) {
                    supported = (Boolean) patchResult;
                } else if (!StringUtils2.isEmpty(mIdentifier)) {
                    String lowerIdentifier = mIdentifier.toLowerCase();
                    switch (lowerIdentifier) {
                        case "alipay":
                            supported = PayManager.getInstance().isSupportAlipay();
                            break;
                        case "wechat":
                            supported = PayManager.getInstance().isSupportWechatPay();
                            break;
                        case "union_pay":
                            supported = PayManager.getInstance().isSupportUnionPay();
                            break;
                        // An unknown name leaves supported false, which leads to the 432 error
                        // below.
                        default:
                            break;
                    }
                }
                if (supported) {
                    reportingCallback.onSuccess(new SuccessResult());
                } else {
                    reportingCallback.onError(432, null, null);
                }
            }
        }
    }

    /**
     * The third_party_purchase_start event is sent before validation, so it is logged even for
     * requests that then fail with -1. A valid request needs a non-empty merchant id and out order
     * number.
     */
    @Override
    public void startKspayOrderPrepay(BridgeContext context, Activity activity, KspayOrderPrepayParams params, BridgeCallback<KspayOrderPrepayResult> callback) {
        if (PatchProxy.applyVoidFourRefs(context, activity, params, callback, this, KwaiPayBridge.class, "20")) {

        } else {
            reportCall(context, "startKspayOrderPrepay");
            PayResultCallback<KspayOrderPrepayResult> reportingCallback = new PayResultCallback<>(context, "startKspayOrderPrepay", callback);
            if (!PatchProxy.applyVoidThreeRefs(activity, params, reportingCallback, this, KwaiPayBridge.class, "21")) {
                LogManager.getInstance().log("KwaiPaySdk", "startKspayOrderPrepay: param=" + params);
                if (!PatchProxy.applyVoidOneRefs(params, null, ThirdPartyPurchaseLogger.class, "1")) {
                    // The null checks on params here are needed because this event runs before the
                    // params != null check below.
                    EvmeroLogger.reportEventWithMap("third_party_purchase_start",
                            MapsKt.mapOf(TuplesKt.to("merchantId", params != null ? params.mMerchantId : null),
                            TuplesKt.to("outOrderNo", params != null ? params.mOutOrderNo : null),
                            TuplesKt.to("product", params != null ? params.productId : null)));
                }
                if (params != null && !StringUtils2.isEmpty(params.mMerchantId) && !StringUtils2.isEmpty(params.mOutOrderNo)) {
                    // A value-returning guard may supply the whole PaymentInfo; otherwise it is
                    // built field by field from params.
                    Object patchResult = PatchProxy.applyOneRefs(params, this, KwaiPayBridge.class, "23");
                    PaymentInfo info;
                    if (patchResult != PatchProxyResult.class) {
                        info = (PaymentInfo) patchResult;
                    } else {
                        info = new PaymentInfo();
                        info.mMerchantId = params.mMerchantId;
                        info.mOutOrderNo = params.mOutOrderNo;
                        info.mProvider = params.mProvider;
                        info.mPaymentMethod = params.mPaymentMethod;
                        info.mChannelType = params.mPaymentChannelType;
                        info.mActivityDiscountCode = params.mActivityDiscountCode;
                        info.mLoadingIconUrl = params.mLoadingIconUrl;
                        info.mLoadingText = params.mLoadingText;
                        info.mAttach = params.mAttach;
                        info.mFastPaymentInfo = params.mFastPaymentInfo;
                        info.mBizSource = params.mBizSource;
                        info.mExtra = params.mExtra;
                        // The bank card and family card sub-objects are created only when params
                        // carry them; otherwise they are left unset on info.
                        if (params.mBankCard != null) {
                            PaymentInfo.BankCard card = new PaymentInfo.BankCard();
                            info.mBankCard = card;
                            KspayOrderPrepayParams.BankCardParams mBankCard = params.mBankCard;
                            card.bankCardToken = mBankCard.bankCardToken;
                            card.bankCardPayType = mBankCard.bankCardPayType;
                            card.cardTypeCode = mBankCard.cardTypeCode;
                            card.bankCode = mBankCard.bankCode;
                        }
                        if (params.mFamilyCard != null) {
                            (info.mFamilyCard = new PaymentInfo.FamilyCard()).familyCardNo = params.mFamilyCard.familyCardNo;
                        }
                    }
                    // The KspayPrepayCallback receives the original params and the activity along
                    // with the wrapped callback, and the useUniformLoading flag is passed through
                    // unchanged.
                    PayManager.getInstance()
                            .startKsPay(activity, info, new KspayPrepayCallback(this, params, activity, reportingCallback), null, params.useUniformLoading);
                } else {
                    reportingCallback.onError(-1, "", null);
                }
            }
        }
    }

    /**
     * The five arguments go to the guard as an Object array, and only when PatchProxy.isSupport is
     * true. A valid request gets the AccountAuthPlugin from PluginManager rather than
     * ServiceLocator, and AuthProviderConsumer also receives params. rawParams is used only for
     * logging.
     */
    @Override
    public void authThirdPartyAccount(BridgeContext context, Activity activity, AuthProviderParams params, String rawParams, BridgeCallback<ThirdAccountAuthResult> callback) {
        if (PatchProxy.isSupport(KwaiPayBridge.class)
                && PatchProxy.applyVoid(new Object[]{context, activity, params, rawParams, callback}, this, KwaiPayBridge.class, "1")) {

        } else {
            reportCall(context, "authThirdPartyAccount");
            PayResultCallback<ThirdAccountAuthResult> reportingCallback = new PayResultCallback<>(context, "authThirdPartyAccount", callback);
            if (!PatchProxy.applyVoidFourRefs(activity, params, rawParams, reportingCallback, this, KwaiPayBridge.class, "2")) {
                LogManager.getInstance().log("KwaiPaySdk", "authThirdPartyAccount start, params = " + rawParams);
                // With null params a log line is written and a failed result is delivered through
                // onSuccess.
                if (params == null) {
                    LogManager.getInstance().log("KwaiPaySdk", "authThirdPartyAccount failed, params is null!");
                    reportingCallback.onSuccess(ThirdAccountAuthResult.fail(null, "params is null"));
                } else if (!(activity instanceof GifshowActivity)) {
                    LogManager.getInstance().log("KwaiPaySdk", "authThirdPartyAccount failed, activity is not GifshowActivity!");
                    reportingCallback.onSuccess(ThirdAccountAuthResult.fail(null, "activity is not GifShowActivity"));
                } else {
                    ((AccountAuthPlugin) PluginManager.get(1284505933)).authThirdParty(params.mProvider, (GifshowActivity) activity, params.mAuthParam)
                            .subscribe(new AuthProviderConsumer(params, reportingCallback), new AuthFailureConsumer(reportingCallback));
                }
            }
        }
    }

    /**
     * Requires a non-null activity that is not finishing, a non-empty url, and an activity that
     * implements ActivityResultListener.Launcher. Any failed check calls onError(-1) and reports
     * -1 to the monitor under "openKspayWebView", even when openUnionBankPage was the caller.
     */
    public final void openPayWebView(BridgeContext context, Activity activity, String url, String finishUrl, boolean translucent, BridgeCallback<String> callback) {
        if (PatchProxy.isSupport(KwaiPayBridge.class) && PatchProxy.applyVoid(new Object[]{context, activity, url, finishUrl,
                Boolean.valueOf(translucent), callback}, this, KwaiPayBridge.class, "34")) {

        } else {
            if (activity != null && !activity.isFinishing() && !StringUtils2.isEmpty(url)) {
                // This check comes before the intent is built, so the Launcher cast below cannot
                // fail.
                if (!(activity instanceof ActivityResultListener.Launcher)) {
                    callback.onError(-1, "", null);
                    PayBridgeMonitor.getInstance().reportResult("pay", "openKspayWebView", context.getUrl(), -1, context.getBizId());
                    return;
                }
                // translucent goes to PayManager.buildPayWebViewIntent. finish_url is added after
                // the intent is built and may be null. The callback is then passed only to the
                // ActivityResultHandler, so the caller is answered from there.
                Intent intent = PayManager.getInstance().buildPayWebViewIntent(activity, url, translucent);
                intent.putExtra("finish_url", finishUrl);
                // request code 16 identifies the pay web view result
                ((ActivityResultListener.Launcher) activity).startActivityForResult(intent, 16, new ActivityResultHandler(this, callback, context));
                // The return keeps the shared failure path at the bottom from running after a
                // successful launch.
                return;
            }
            callback.onError(-1, "", null);
            PayBridgeMonitor.getInstance().reportResult("pay", "openKspayWebView", context.getUrl(), -1, context.getBizId());
        }
    }
}
