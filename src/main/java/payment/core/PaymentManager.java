/*
 * Declares the wallet, payment-config and withdrawal-account operations an implementation must
 * provide. Balances and flags are read directly, refresh and reset calls return nothing, and
 * config lookups, parameter signing and account authorisation return RxJava Observables. Binding
 * outcomes travel as BindResult, built through its three factories.
 */
package payment.core;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.component.payment.response.PaymentConfigResponse;
import com.velbeno.gifshow.activity.GifshowActivity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The wallet and payment settings of the signed-in user, and the binding of withdrawal accounts.
 */
public interface PaymentManager {
    void clearCache();

    long getYellowDiamond();

    long getKwaiCoin();

    long getWithdrawAmount();

    boolean hasDeposited();

    void updateKwaiCoin(long ksCoinCount);

    float getYellowToMoneyRate();

    boolean hasWithdrawAccount();

    boolean hasRechargeActivity();

    String getRechargeActivityHint();

    boolean isProcessing();

    List<Object> getRechargeOptions();

    List<Object> getPayOptions();

    void refreshPayment();

    void prefetchWalletParams();

    void resetPayConfig();

    void refreshWalletParams();

    List<PaymentConfigResponse.PayProvider> getPayProviders();

    boolean isPayConfigEmpty();

    void refreshPayConfig(RequestTiming timing);

    Observable<PaymentConfigResponse> getPaymentConfig(RequestTiming timing);

    Observable<Map<String, String>> getWalletParams(String signature);

    Observable<Map<String, String>> encryptParams(String sourceParam);

    Observable<ThirdAccountAuthResult> authThirdAccount(String payToken, GifshowActivity activity, String source);

    Observable<BindResult> authWithBinding(String payToken, GifshowActivity activity, String source);

    /**
     * The outcome of binding a withdrawal account: code 1 is bound, 0 cancelled, 512 failed with
     * message saying why.
     */
    class BindResult {
        public int code;
        public String message;

        /**
         * Leaves code at Java's int default of 0, the cancelled outcome, and keeps only the
         * message.
         */
        public static BindResult of(String message) {
            BindResult result = new BindResult();
            result.message = message;
            return result;
        }

        /**
         * Sets code 1 and leaves message null.
         */
        public static BindResult success() {
            BindResult result = new BindResult();
            result.code = 1;
            return result;
        }

        /**
         * Sets code 512 with the reason as message. A caller reading only code can tell this apart
         * from of(), which gives 0 for the same message.
         */
        public static BindResult fail(String message) {
            BindResult result = new BindResult();
            result.code = 512;
            result.message = message;
            return result;
        }
    }
}
