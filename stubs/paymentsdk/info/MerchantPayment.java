package paymentsdk.info;

import android.app.Activity;

import app.bridge2.BridgeCallback;
import app.payment.PaymentService;

import paymentsdk.core.PaymentConfig;
import paymentsdk.core.PaymentPlugin;

/**
 * Stand-in for the merchant pay SDK's payment service (the app's PaymentService, id 2068198764):
 * no payment channel runs here, so every order is answered unpaid. Only a test's own call of
 * setPaidForTest makes it answer paid.
 */
public class MerchantPayment implements PaymentService, PaymentInfo, PaymentPlugin {
    private static volatile boolean paidForTest;

    /** For tests only: whether orders are answered paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    private final PaymentConfig config = new PaymentConfig();

    @Override
    public PaymentConfig getPaymentConfig() {
        return config;
    }

    @Override
    public PaymentInfo getPaymentInfo() {
        return this;
    }

    @Override
    public PaymentPlugin getPaymentDelegate() {
        return this;
    }

    @Override
    public void pay(Activity activity, Order order, BridgeCallback<Result> callback) {
        Result result = new Result();
        result.orderId = order == null ? null : order.orderId;
        result.paid = paidForTest;
        result.message = paidForTest ? "paid" : "not paid: no payment channel in this build";
        callback.onSuccess(result);
    }
}
