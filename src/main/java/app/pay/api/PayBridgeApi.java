/*
 * Declares the calls a web page can make on the pay bridge. Each method's @BridgeMethod name
 * equals its own name. Each takes a BridgeContext first, and most also take the hosting Activity,
 * one @BridgeParam object the page's params are parsed into, and a typed BridgeCallback whose
 * result class is what the page gets back. The interface holds no state and requires no call
 * order; the implementing class does all the work.
 */
package app.pay.api;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.bridge.context.BridgeContext;
import app.bridge2.BridgeCallback;
import app.bridge2.BridgeModule;
import app.bridge3.BridgeMethod;
import app.bridge3.BridgeParam;
import app.jsbridge.params.AuthProviderParams;
import app.jsbridge.params.IdentifierParams;
import app.jsbridge.params.SessionParams;
import app.jsbridge.params.WithdrawParams;
import app.jsbridge.result.SfBindWithdrawTypeResult;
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
import app.pay.plugin.KsCoinDepositResult;
import app.recharge.KwaiCoinRechargeParams;
import app.webview.KspayWebViewParams;

import com.velbeno.gateway.pay.params.GatewayPayInputParams;

import model.SuccessResult;
import payment.core.ThirdAccountAuthResult;

/**
 * The pay JS bridge, module name "pay" (the name its monitor reports the calls under). Each bridge
 * name is the name of the method that KwaiPayBridge implements for it; the page's params object
 * is parsed into the method's params class.
 */
public interface PayBridgeApi extends BridgeModule {

    /**
     * As a default method, this name is inherited by every implementing class that does not
     * override it.
     */
    @Override
    @NonNull
    default String getModuleName() {
        return "pay";
    }

    /**
     * No callback parameter, so this call has no typed result to return to the page;
     * startGatewayWithdraw below is the same.
     */
    @BridgeMethod("startKwaiCoinRecharge")
    void startKwaiCoinRecharge(BridgeContext context, Activity activity, @BridgeParam KwaiCoinRechargeParams rechargeParams);

    @BridgeMethod("onPayPageDismiss")
    void onPayPageDismiss(BridgeContext context, Activity activity, BridgeCallback<String> bridgeCallback);

    @BridgeMethod("startGatewayWithdraw")
    void startGatewayWithdraw(BridgeContext context, Activity activity, @BridgeParam WithdrawParams withdrawParams);

    /**
     * The only method here without an Activity parameter.
     */
    @BridgeMethod("contract")
    void contract(BridgeContext context, @BridgeParam ContractParams params, BridgeCallback<SuccessResult> callback);

    @BridgeMethod("couponPay")
    void couponPay(BridgeContext context, Activity activity, @BridgeParam CouponPayParams params, BridgeCallback<Object> callback);

    /**
     * Takes the same GatewayPayInputParams class as startGatewayPay but answers with
     * DepositResult, whose completion time and amounts are set through its chained setters.
     */
    @BridgeMethod("startDeposit")
    void startDeposit(BridgeContext context, Activity activity, @BridgeParam GatewayPayInputParams params, BridgeCallback<DepositResult> callback);

    @BridgeMethod("updatePayLoading")
    void updatePayLoading(BridgeContext context, Activity activity, @BridgeParam LoadingParams params, BridgeCallback<String> callback);

    @BridgeMethod("openUnionBankPage")
    void openUnionBankPage(BridgeContext context, Activity activity, @BridgeParam UnionBankPageParams params, BridgeCallback<String> callback);

    @BridgeMethod("openKspayWebView")
    void openKspayWebView(BridgeContext context, Activity activity, @BridgeParam KspayWebViewParams params, BridgeCallback<String> callback);

    /**
     * Answers with GatewayPayResult; its result code is set separately through setResult, not
     * through the constructor.
     */
    @BridgeMethod("startGatewayPay")
    void startGatewayPay(BridgeContext context, Activity activity, @BridgeParam GatewayPayInputParams params, BridgeCallback<GatewayPayResult> callback);

    /**
     * Parses the same WithdrawParams as startGatewayWithdraw but, unlike it, has a String callback
     * to answer the page.
     */
    @BridgeMethod("nebulaStartGatewayWithdraw")
    void nebulaStartGatewayWithdraw(BridgeContext context, Activity activity, @BridgeParam WithdrawParams params, BridgeCallback<String> callback);

    /**
     * Parses SessionParams and answers SfBindWithdrawTypeResult, whereas bindWithdrawType below
     * parses BindWithdrawTypeParams and answers SuccessResult.
     */
    @BridgeMethod("sfBindWithdrawType")
    void sfBindWithdrawType(BridgeContext context, Activity activity, @BridgeParam SessionParams params, BridgeCallback<SfBindWithdrawTypeResult> callback);

    @BridgeMethod("startHalfScreenRecharge")
    void startHalfScreenRecharge(BridgeContext context, Activity activity, @BridgeParam HalfScreenRechargeParams params, BridgeCallback<SuccessResult> callback);

    @BridgeMethod("bindWithdrawType")
    void bindWithdrawType(BridgeContext context, Activity activity, @BridgeParam BindWithdrawTypeParams params, BridgeCallback<SuccessResult> callback);

    @BridgeMethod("startOneStepPay")
    void startOneStepPay(BridgeContext context, Activity activity, @BridgeParam OneStepPayParams params, BridgeCallback<SuccessResult> callback);

    /**
     * A failure built with KsCoinDepositResult.fail puts the same number in both the result code
     * and the error code.
     */
    @BridgeMethod("ksCoinDeposit")
    void ksCoinDeposit(BridgeContext context, Activity activity, @BridgeParam KsCoinDepositParams params, BridgeCallback<KsCoinDepositResult> callback);

    @BridgeMethod("hasImportSdk")
    void hasImportSdk(BridgeContext context, Activity activity, @BridgeParam IdentifierParams params, BridgeCallback<SuccessResult> callback);

    @BridgeMethod("startKspayOrderPrepay")
    void startKspayOrderPrepay(BridgeContext context, Activity activity, @BridgeParam KspayOrderPrepayParams params, BridgeCallback<KspayOrderPrepayResult> callback);

    /** The params are given twice: parsed, and as the page's raw text (logged as received). */
    @BridgeMethod("authThirdPartyAccount")
    void authThirdPartyAccount(BridgeContext context, Activity activity, @BridgeParam AuthProviderParams params, @BridgeParam String rawParams, BridgeCallback<ThirdAccountAuthResult> callback);
}
