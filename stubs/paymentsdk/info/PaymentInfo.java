package paymentsdk.info;

import android.app.Activity;

import app.bridge2.BridgeCallback;
import app.bridge2.BridgeModule;
import app.bridge3.BridgeMethod;
import app.bridge3.BridgeParam;

import org.jetbrains.annotations.NotNull;

/**
 * Stand-in for the merchant pay SDK's bridge module, the module the app's lazy "pay" module
 * (app.payment.MerchantPaymentTask) loads. The SDK is not in the tree and the tree names none of its
 * bridge methods: the stand-in's one method is "pay" (pay an order), and it pays nothing (see
 * MerchantPayment).
 */
public interface PaymentInfo extends BridgeModule {

    @Override
    @NotNull
    default String getModuleName() {
        return "pay";
    }

    /** Pays the page's order; answers the order with whether it was paid. */
    @BridgeMethod("pay")
    void pay(@NotNull Activity activity, @BridgeParam @NotNull Order order, @NotNull BridgeCallback<Result> callback);

    /** The page's order (the stand-in reads only its id). */
    class Order {
        public String orderId;
    }

    /** The answer to a pay call. */
    class Result {
        public String orderId;
        public boolean paid;
        public String message;
    }
}
