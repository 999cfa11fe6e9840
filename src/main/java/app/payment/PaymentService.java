/*
 * Lifecycle-aware service giving the payment config, the current PaymentInfo and the PaymentPlugin
 * delegate that PaymentServiceImpl forwards to.
 */
package app.payment;

import app.lifecycle.BaseLifecycleCallback;

import paymentsdk.core.PaymentConfig;
import paymentsdk.core.PaymentPlugin;
import paymentsdk.info.PaymentInfo;

public interface PaymentService extends BaseLifecycleCallback {
    PaymentConfig getPaymentConfig();
    PaymentInfo getPaymentInfo();
    PaymentPlugin getPaymentDelegate();
}
