/*
 * Keeps a process-wide cache of the wallet state (balances, recharge flags, exchange rate) and
 * mirrors it in the "payment" SharedPreferences file. Wallet and order-query observables send each
 * WalletResponse through walletResponseConsumer into updateWalletResponse. That method rejects
 * older versions, copies the fields, saves the balances and notifies listeners on the main thread.
 * Failed orders can be recorded as persisted "orderId,providerName" entries; on construction the
 * cached values are loaded and each recorded order is queried again. Request errors routed through
 * errorConsumer may refresh the pay config or the wallet params, depending on the error code. The
 * single instance is created lazily through the holder class.
 */
package com.velbeno.plugin.payment;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.component.payment.response.PaymentConfigResponse;
import com.kwai.framework.network.sntp.SntpClock;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.model.response.WalletResponse;
import com.velbeno.plugin.payment.activity.PaymentLifecycleWatcher;
import com.velbeno.retrofit.model.KwaiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import api.PaymentApi;
import app.context.AppContextHolder;
import schedulers.AppSchedulers;
import consumer.OrderQueryErrorConsumer;
import consumer.PaymentConfigConsumer;
import app.welnenix.ErrorUtils;
import json.JsonSerializer;
import service.ServiceLocator;
import logging.KwaiLogManager;
import app.log.report.EventLogUtils;
import io.reactivex.Observable;
import paybase.WalletListener;
import app.pay2.PayLogger;
import payment.core.ThirdAccountAuthResult;
import payment.core.PaymentManager;
import payment.withdraw.BaseProvider;
import payment.withdraw.ProviderFactory;
import paysupport.Inviter;
import prefs.EditorCompat;
import network.ResponseMapper;
import stat.StatLogger;
import storage.SharedPrefsHelper;
import app.toast2.ToastUtil;

public class PaymentManagerImpl implements PaymentManager {
    /**
     * Error codes that make a pending order get dropped instead of kept for a later retry;
     * isRetryable checks against this list.
     */
    public static final List<Integer> NON_RETRYABLE_CODES = Arrays.asList(
        801,
        815
    );
    /**
     * A HashSet, so a listener added twice is held once and removed by a single
     * removeWalletListener call.
     */
    public final Set<WalletListener> walletListeners;
    public final PaymentLifecycleWatcher lifecycleWatcher;
    /**
     * Attached with doOnNext by getWalletInfo and queryOrderResult, so every successful wallet or
     * order response reaches updateWalletResponse.
     */
    public io.reactivex.functions.Consumer<WalletResponse> walletResponseConsumer;
    /**
     * Handed out by getErrorConsumer; it passes failures to handleRequestError.
     */
    public io.reactivex.functions.Consumer<Throwable> errorConsumer;
    public final SharedPreferences preferences;
    public WalletParamsRepository paymentService;
    /**
     * Guards the one-time setup in the constructor.
     */
    public boolean initialized;
    public PaymentConfigResponse payConfig;
    public List<PaymentConfigResponse.PayProvider> payProviders;
    public List<Object> rechargeOptions;
    public List<Object> payOptions;
    public boolean hasRechargeActivity;
    public boolean hasDeposited;
    public String rechargeActivityHint;
    public long yellowDiamond;
    public long kwaiCoin;
    public long withdrawAmount;
    /**
     * Read from the "minWithdrawFen" preference at startup.
     */
    public long minWithdrawFen;
    public boolean hasWithdrawAccount;
    /**
     * Defaults to 0.05 when the "yellow2Money" preference is absent.
     */
    public float yellowToMoneyRate;
    public boolean processing;
    public String payScene;
    public String payOrderId;
    public String payToken;
    /**
     * Latest accepted server snapshot, and its version fields decide whether a later response is
     * accepted; null until the first response and again after clearCache.
     */
    public WalletResponse walletResponse;
    /**
     * Holds "orderId,providerName" strings; loadFromPreferences may replace this set with a copy
     * of the persisted one.
     */
    public Set<String> retryOrderIds;
    /**
     * Bound to the main looper so that notifyWalletListeners can post callbacks there from
     * background threads.
     */
    public final Handler mainHandler;

    public PaymentManagerImpl() {
        this.hasDeposited = true;
        this.walletListeners = new HashSet<>();
        this.lifecycleWatcher = new PaymentLifecycleWatcher();
        this.walletResponseConsumer = new io.reactivex.functions.Consumer<WalletResponse>() {
            public void accept(WalletResponse walletResponse) {
                KwaiLogManager.getInstance().info("PaymentManagerImpl", "mPaySuccessConsumer updateWalletResponse");
                PaymentManagerImpl.this.updateWalletResponse(walletResponse);
            }
        };
        this.errorConsumer = new io.reactivex.functions.Consumer<Throwable>() {
            public void accept(Throwable throwable) {
                PaymentManagerImpl.this.handleRequestError(throwable);
            }
        };
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = SharedPrefsHelper.getPreferences(AppContextHolder.CONTEXT, "payment", 0);
        this.paymentService = new WalletParamsRepository();
        this.payProviders = new ArrayList<>();
        this.retryOrderIds = new HashSet<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
        // loadFromPreferences must run before retryPendingOrders because it swaps in the persisted
        // retry set; in the other order the empty set from the line above would be iterated and no
        // order retried.
        synchronized(this) {
            if(!this.initialized) {
                this.initialized = true;
                this.loadFromPreferences();
                this.retryPendingOrders();
                // The watcher's launchInfo supplies the source passed by getPaymentConfig.
                AppContextHolder.getInstance().getApplication().registerActivityLifecycleCallbacks(this.lifecycleWatcher);
            }
        }
    }

    public WalletParamsRepository getPaymentService() {
        return this.paymentService;
    }

    @Override
    public void clearCache() {
        // Zeroes the saved balances and the in-memory ones, and drops the snapshot so the next
        // updateWalletResponse accepts any version; the retry set, rate and recharge flags are
        // left unchanged.
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean("wechatBind", false);
        editor.putLong("amount", 0);
        editor.putLong("yellowDiamond", 0);
        editor.putLong("kwai_coin", 0);
        EditorCompat.apply(editor);
        KwaiLogManager.getInstance().info("PaymentManagerImpl", "before clearCache, mKwaiCoin=" + this.kwaiCoin);
        this.yellowDiamond = 0;
        this.kwaiCoin = 0;
        this.withdrawAmount = 0;
        this.walletResponse = null;
        this.getPaymentService().clear();
    }

    @Override
    public long getYellowDiamond() {
        return this.yellowDiamond;
    }

    @Override
    public long getKwaiCoin() {
        KwaiLogManager.getInstance().info("PaymentManagerImpl", "getKwaiCoin " + this.kwaiCoin);
        return this.kwaiCoin;
    }

    @Override
    public long getWithdrawAmount() {
        return this.withdrawAmount;
    }

    @Override
    public boolean hasDeposited() {
        return this.hasDeposited;
    }

    @Override
    public void updateKwaiCoin(long ksCoinCount) {
        KwaiLogManager.getInstance().info("PaymentManagerImpl", "updateKwaiCoin: ksCoinCount=" + ksCoinCount + ", " + "mKwaiCoin=" + this.kwaiCoin + ", " + "mWalletResponse.mKwaiCoin=" + JsonSerializer.INSTANCE.toJson(this.walletResponse));
        // Without a snapshot the new count is dropped entirely: it is not cached, saved or sent to
        // listeners.
        if(this.walletResponse == null) {
            return;
        }
        this.kwaiCoin = ksCoinCount;
        // Keeps the snapshot in step with the cached count so listeners and getWalletResponse see
        // the same value; version fields are not touched.
        this.walletResponse.mKwaiCoin = ksCoinCount;
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putLong("kwai_coin", this.kwaiCoin);
        EditorCompat.apply(editor);
        this.notifyWalletListeners(this.walletResponse);
    }

    @Override
    public float getYellowToMoneyRate() {
        return this.yellowToMoneyRate;
    }

    @Override
    public boolean hasWithdrawAccount() {
        return this.hasWithdrawAccount;
    }

    @Override
    public boolean hasRechargeActivity() {
        return this.hasRechargeActivity;
    }

    @Override
    public String getRechargeActivityHint() {
        return this.rechargeActivityHint;
    }

    @Override
    public boolean isProcessing() {
        return this.processing;
    }

    @Override
    public List<Object> getRechargeOptions() {
        return this.rechargeOptions;
    }

    @Override
    public List<Object> getPayOptions() {
        return this.payOptions;
    }

    @Override
    public void refreshPayment() {
        KwaiLogManager.getInstance().log("PaymentManagerImpl", "refreshPayment", new Throwable("refreshPayment stack"));
        // Runs the request only for its side effect: the result updates state through doOnNext,
        // and both value and error are discarded here.
        this.getWalletInfo().subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    @Override
    public void prefetchWalletParams() {
        this.getPaymentService().prefetch();
    }

    @Override
    public void addWalletListener(WalletListener listener) {
        this.walletListeners.add(listener);
    }

    @Override
    public void removeWalletListener(WalletListener listener) {
        this.walletListeners.remove(listener);
    }

    public io.reactivex.functions.Consumer<Throwable> getErrorConsumer() {
        return this.errorConsumer;
    }

    // Pending entries are stored as "orderId,providerName".
    public final void retryPendingOrders() {
        // Any exception, such as valueOf on an unknown provider name, stops processing of the
        // remaining entries and is ignored.
        try {
            if(this.retryOrderIds != null && !this.retryOrderIds.isEmpty()) {
                // Iterates a copy because entries are removed from retryOrderIds both inside this
                // loop and in the asynchronous callbacks.
                for(String entry : new ArrayList<>(this.retryOrderIds)) {
                    String[] components = entry.split(",");
                    // Malformed entries are removed and the set is saved at once; for example
                    // "123" or "123,ALIPAY,x" split into 1 and 3 parts, while "123,ALIPAY" gives
                    // the expected two.
                    if(components.length != 2) {
                        this.retryOrderIds.remove(entry);
                        EditorCompat.apply(this.preferences.edit().putStringSet("retryOrderIds", this.retryOrderIds));
                    }
                    else {
                        // An entry like ",ALIPAY" splits into ["", "ALIPAY"], passes the length
                        // check, skips this branch and is removed further down.
                        if(!TextUtils.isEmpty(components[0])) {
                            // A fresh session id links this start event to the later success or
                            // failure event for the same order.
                            final String order = EventLogUtils.randomUuid();
                            final String orderId = components[0];
                            PaymentConfigResponse.PayProvider sourceParam = PaymentConfigResponse.PayProvider.valueOf(components[1]);
                            final ClientContent.PaymentPackage paymentPackage = new ClientContent.PaymentPackage();
                            paymentPackage.identity = orderId;
                            paymentPackage.provider = Inviter.toLogProvider(sourceParam);
                            final ClientContent.ContentPackage packageFor = new ClientContent.ContentPackage();
                            packageFor.paymentPackage = paymentPackage;
                            StatLogger statLogger = StatLogger.create(2, 8);
                            LogManager logManager = (LogManager) ServiceLocator.get(1261527171);
                            statLogger.setSessionId(order);
                            statLogger.setContentPackage(packageFor);
                            logManager.logEvent(statLogger);
                            PaymentConfigResponse.PayProvider sourceParam1 = PaymentConfigResponse.PayProvider.valueOf(components[1]);
                            final PaymentConfigResponse.PayProvider source = sourceParam1;
                            // Queries once with retryCount 1; results are observed on the main
                            // thread, so the set is edited there.
                            this.queryOrderResult(sourceParam1, 1, components[0]).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<WalletResponse>() {
                                public void accept(WalletResponse walletResponse) {
                                    // A successful query removes the entry and saves the shrunken
                                    // set so the order is not queried at the next startup.
                                    PaymentManagerImpl.this.retryOrderIds.remove(entry);
                                    EditorCompat.apply(PaymentManagerImpl.this.preferences.edit().putStringSet("retryOrderIds", PaymentManagerImpl.this.retryOrderIds));
                                    PaymentManagerImpl.logRetrySuccess(source, orderId, order);
                                }
                            }, new io.reactivex.functions.Consumer<Throwable>() {
                                public void accept(Throwable throwable) {
                                    // Only a KwaiException whose code is in NON_RETRYABLE_CODES
                                    // drops the entry; network and other errors keep it for the
                                    // next startup.
                                    boolean retryable = throwable instanceof KwaiException;
                                    if(retryable && !PaymentManagerImpl.this.isRetryable((KwaiException)throwable)) {
                                        PaymentManagerImpl.this.retryOrderIds.remove(entry);
                                        EditorCompat.apply(PaymentManagerImpl.this.preferences.edit().putStringSet("retryOrderIds", PaymentManagerImpl.this.retryOrderIds));
                                    }

                                    // Errors that are not a KwaiException are logged with code 0.
                                    int errorCode = retryable ? ((KwaiException)throwable).getErrorCode() : 0;
                                    PaymentManagerImpl.logRetryFailure(source, orderId, ErrorUtils.describeError(throwable), errorCode, order);
                                }
                            });
                            // Skips the removal below, which is therefore reached only for entries
                            // with an empty order id.
                            continue;
                        }

                        this.retryOrderIds.remove(entry);
                        EditorCompat.apply(this.preferences.edit().putStringSet("retryOrderIds", this.retryOrderIds));
                    }
                }
            }
        }
        catch(Exception ignored) {
        }
    }

    public boolean isRetryable(KwaiException kwaiException) {
        // For example code 801 gives false and the entry is dropped, while any code outside the
        // list, such as 500, gives true.
        return !PaymentManagerImpl.NON_RETRYABLE_CODES.contains(Integer.valueOf(kwaiException.mErrorCode));
    }

    private static void logRetrySuccess(PaymentConfigResponse.PayProvider source, String orderId, String order) {
        // Success events carry no result package.
        PaymentManagerImpl.logRetryEvent(source, orderId, 7, null, order);
    }

    private static void logRetryFailure(PaymentConfigResponse.PayProvider source, String orderId, String msg, int code, String order) {
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.code = code;
        resultPackage.message = msg;
        resultPackage.domain = 3;
        PaymentManagerImpl.logRetryEvent(source, orderId, 8, resultPackage, order);
    }

    /**
     * Builds the same payment package as the start event in retryPendingOrders, keyed by order id
     * and provider, and tags it with the shared session id.
     */
    private static void logRetryEvent(PaymentConfigResponse.PayProvider source, String orderId, int operate, ClientEvent.ResultPackage resultPackage, String order) {
        ClientContent.PaymentPackage paymentPackage = new ClientContent.PaymentPackage();
        paymentPackage.identity = orderId;
        ClientContent.ContentPackage packageFor = new ClientContent.ContentPackage();
        packageFor.paymentPackage = paymentPackage;
        paymentPackage.provider = Inviter.toLogProvider(source);
        StatLogger statLogger = StatLogger.create(operate, 8);
        LogManager logManager = (LogManager) ServiceLocator.get(1261527171);
        statLogger.setContentPackage(packageFor);
        if(resultPackage != null) {
            statLogger.setResultPackage(resultPackage);
        }
        statLogger.setSessionId(order);
        logManager.logEvent(statLogger);
    }

    private void updateWalletResponse(WalletResponse response) {
        // A null response is ignored.
        if(response != null) {
            KwaiLogManager.getInstance().info("PaymentManagerImpl", "updateWalletResponse: response version2:" + response.mVersion2 + ", kwaiCoin:" + response.mKwaiCoin);
            if(this.walletResponse != null) {
                // The switch is read on every call, so toggling it affects the next comparison.
                boolean useVersion2 = SwitchConfigManager.getInstance().getBooleanValue("walletResponseVersion2Ctrl", false);
                KwaiLogManager.getInstance().info("PaymentManagerImpl", "updateWalletResponse: mWalletResponse version2:" + this.walletResponse.mVersion2 + ", kwaiCoin:" + this.walletResponse.mKwaiCoin + ", useVersion2=" + useVersion2);
                // Rejects the response if the stored mVersion is higher, or if the switch is on
                // and the stored mVersion2 is higher; equal versions are accepted. Example: stored
                // 5 and incoming 4 is dropped, while stored 5 and incoming 5 replaces the
                // snapshot.
                if(this.walletResponse.mVersion > response.mVersion || useVersion2 && this.walletResponse.mVersion2 > response.mVersion2) {
                    PayLogger.errorTwoKeyValues("PaymentManagerImpl", "updateWalletResponse version conflict.", null, "origin version", this.walletResponse.mVersion2, "new version", response.mVersion2);
                    return;
                }
            }

            // Stores the object itself, so later writes such as updateKwaiCoin change this same
            // instance.
            this.walletResponse = response;
            this.hasRechargeActivity = response.mHasRechargeActivity;
            this.rechargeActivityHint = response.mRechargeActivityHint;
            this.yellowDiamond = response.mYellowDiamond;
            this.kwaiCoin = response.mKwaiCoin;
            this.withdrawAmount = response.mWithdrawAmount;
            this.hasDeposited = response.mHasDeposited;
            KwaiLogManager.getInstance().info("PaymentManagerImpl", "after updateWalletResponse, mKwaiCoin=" + this.kwaiCoin);
            // These three keys are what loadFromPreferences reads back at the next startup.
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putLong("amount", this.withdrawAmount);
            editor.putLong("yellowDiamond", this.yellowDiamond);
            editor.putLong("kwai_coin", this.kwaiCoin);
            EditorCompat.apply(editor);
            this.notifyWalletListeners(response);
        }
    }

    public void notifyWalletListeners(final WalletResponse response) {
        // Off the main thread, the method reposts itself through mainHandler and the listeners are
        // called from the main-thread branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Copies the set so a listener can add or remove listeners during its callback; each
            // listener gets its own clone, so its edits do not reach the snapshot or other
            // listeners.
            for (WalletListener listener : new ArrayList<>(this.walletListeners)) {
                listener.onWalletUpdated(response.clone());
            }
        } else {
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyWalletListeners(response.clone());
                }
            });
        }
    }

    @Override
    public void resetPayConfig() {
        // After this isPayConfigEmpty returns true; payProviders is left as it is.
        this.payConfig = null;
        this.hasRechargeActivity = false;
        this.rechargeActivityHint = "";
    }

    private void handleRequestError(Throwable throwable) {
        // Time offset above 12 hours
        if(((SntpClock)ServiceLocator.get(991918916)).getClockOffset() != null && ((SntpClock)ServiceLocator.get(991918916)).getClockOffset() > 43200000L) {
            // Shown when the SNTP offset exceeds 43,200,000 ms.
            ToastUtil.show(2131887154, AppContextHolder.CONTEXT.getString(2131845711));
        }

        // Code 806 reloads the pay config with default timing, code 803 clears and refetches the
        // wallet params, and other codes do nothing further.
        if(throwable != null && throwable instanceof KwaiException) {
            int errorCode = ((KwaiException)throwable).mErrorCode;
            if(errorCode == 806) {
                this.refreshPayConfig(RequestTiming.DEFAULT);
            }
            else if(errorCode == 803) {
                this.refreshWalletParams();
            }
        }
    }

    @Override
    public void refreshWalletParams() {
        WalletParamsRepository paymentService = this.getPaymentService();
        // Clears the cached params before prefetching them again.
        paymentService.clear();
        paymentService.prefetch();
    }

    @Override
    public List<PaymentConfigResponse.PayProvider> getPayProviders() {
        // Returns a copy, so callers cannot change the internal list.
        ArrayList list = new ArrayList(this.payProviders);
        return list;
    }

    @Override
    public boolean isPayConfigEmpty() {
        boolean flag = this.payConfig == null;
        return flag;
    }

    @Override
    public void refreshPayConfig(RequestTiming timing) {
        // When the offlinePayConfig switch is on, no request is made.
        boolean offlinePayConfig = SwitchConfigManager.getInstance().getBooleanValue("offlinePayConfig", false);
        if(!offlinePayConfig) {
            this.getPaymentConfig(timing).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        }
    }

    @Override
    public Observable<PaymentConfigResponse> getPaymentConfig(RequestTiming timing) {
        // Nothing runs until subscribed; the source comes from the launch info held by
        // lifecycleWatcher, and each mapped response is passed to a PaymentConfigConsumer built
        // with this manager.
        return (((PaymentApi)ServiceLocator.get(-840798238)).getPaymentConfig(this.lifecycleWatcher.launchInfo.mSource, timing)).map(new ResponseMapper<>()).doOnNext(new PaymentConfigConsumer(this));
    }

    @Override
    public Observable<Map<String, String>> getWalletParams(String signature) {
        WalletParamsRepository paymentService = this.paymentService;
        // If the config is not loaded yet, it is loaded and then the params are built by
        // BuildParamsFunction; otherwise the params are built right away from the cached config
        // and wrapped in Observable.just.
        return !paymentService.isConfigLoaded() ? paymentService.loadConfig().flatMap(new BuildParamsFunction(paymentService, signature)) : Observable.just(paymentService.buildParams(paymentService.config, signature));
    }

    @Override
    public Observable<Map<String, String>> encryptParams(@androidx.annotation.NonNull String sourceParam) {
        return this.getPaymentService().encryptParams(sourceParam);
    }

    public Observable<Map<String, String>> fetchPaymentParams(String params) {
        // Same call as encryptParams.
        return this.getPaymentService().encryptParams(params);
    }

    @Override
    public Observable<ThirdAccountAuthResult> authThirdAccount(String payToken, GifshowActivity activity, String source) {
        BaseProvider provider = ProviderFactory.create(payToken);
        // An unknown token yields one failed result with "no such provider" instead of an error.
        return provider == null ? Observable.just(ThirdAccountAuthResult.fail(null, "no such provider")) : provider.authThirdAccount(activity, source);
    }

    @Override
    public Observable<PaymentManager.BindResult> authWithBinding(String payToken, GifshowActivity activity, String source) {
        BaseProvider provider = ProviderFactory.create(payToken);
        // An unknown token yields a BindResult made from an empty string; a found provider's call
        // is subscribed on the ASYNC scheduler.
        return provider == null ? Observable.just(PaymentManager.BindResult.of("")) : provider.authWithBinding(activity, source).subscribeOn(AppSchedulers.ASYNC);
    }

    public Observable<WalletResponse> queryOrderResult(PaymentConfigResponse.PayProvider source, int retryCount, String ksOrderId) {
        // An empty or null id fails at once without a network request.
        if(TextUtils.isEmpty(ksOrderId)) {
            return Observable.error(new Exception("orderId is null"));
        }
        else {
            // Both query endpoints take the id under the key "ksOrderId".
            HashMap<String, String> params = new HashMap<>();
            params.put("ksOrderId", ksOrderId);
            Observable request = null;
            switch (source) {
                case ALIPAY:
                    request = (((PaymentApi)ServiceLocator.get(-840798238)).queryAlipayOrder(params)).map(new ResponseMapper<>());
                    break;
                case WECHAT:
                    request = (((PaymentApi)ServiceLocator.get(-840798238)).queryWechatOrder(params)).map(new ResponseMapper<>());
                    break;
                default:
                    break;
            }

            // Successful responses flow into updateWalletResponse; errors go to an
            // OrderQueryErrorConsumer that is given the retry count, order id and provider.
            return request.doOnNext(this.walletResponseConsumer).doOnError(new OrderQueryErrorConsumer(this, retryCount, ksOrderId, source));
        }
    }

    public void addRetryOrder(String orderId, PaymentConfigResponse.PayProvider payProvider) {
        if(TextUtils.isEmpty(orderId)) {
            return;
        }
        else {
            // Uses the same "orderId,providerName" format that retryPendingOrders parses; adding
            // the same order and provider again stores it once.
            this.retryOrderIds.add(orderId + "," + payProvider.name());
            EditorCompat.apply(this.preferences.edit().putStringSet("retryOrderIds", this.retryOrderIds));
        }
    }

    @Override
    public void setWalletResponse(WalletResponse walletResponse) {
        // Goes through the same version check as network responses, so an older snapshot is
        // ignored.
        this.updateWalletResponse(walletResponse);
    }

    @Override
    public Observable<WalletResponse> getWalletInfo() {
        KwaiLogManager.getInstance().info("PaymentManagerImpl", "getWalletInfo");
        return (((PaymentApi)ServiceLocator.get(-840798238)).getWalletInfo()).map(new ResponseMapper<>()).doOnNext(this.walletResponseConsumer);
    }

    @Override
    public WalletResponse getWalletResponse() {
        // Returns a clone, so callers cannot change the cached snapshot.
        return this.walletResponse != null ? this.walletResponse.clone() : null;
    }

    public final void loadFromPreferences() {
        this.yellowDiamond = this.preferences.getLong("yellowDiamond", 0);
        this.kwaiCoin = this.preferences.getLong("kwai_coin", 0);
        this.withdrawAmount = this.preferences.getLong("amount", 0);
        this.minWithdrawFen = this.preferences.getLong("minWithdrawFen", 0);
        KwaiLogManager.getInstance().info("PaymentManagerImpl", "loadFromSharedPreferences: mKwaiCoin=" + this.kwaiCoin);
        try {
            // SharedPreferences.getFloat throws ClassCastException if the key holds another type;
            // the rate then keeps its previous value.
            this.yellowToMoneyRate = this.preferences.getFloat("yellow2Money", 0.05f);
        }
        catch(Exception ignored) {
        }

        // On the first run without the "clearInvalidData" flag, any stored retry set is deleted
        // and the flag is set, and retryOrderIds stays the empty set from the constructor; later
        // runs load the stored set.
        boolean invalidDataCleared = this.preferences.getBoolean("clearInvalidData", false);
        if(!invalidDataCleared) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.remove("retryOrderIds");
            EditorCompat.apply(editor.putBoolean("clearInvalidData", true));
        }
        else {
            // Copy, since the set returned by SharedPreferences must not be modified.
            this.retryOrderIds = new HashSet<>(this.preferences.getStringSet("retryOrderIds", new HashSet<>()));
        }
    }

    public static PaymentManagerImpl getInstance() {
        // The JVM creates the instance when the holder class is first initialized, so it is built
        // on the first call and only once.
        return PaymentManagerHolder.INSTANCE;
    }

    public static class PaymentManagerHolder {
        public static final PaymentManagerImpl INSTANCE = new PaymentManagerImpl();
    }
}
