/*
 * Bridge module registered as "pay" with tag "merchantpayment". load fetches PaymentInfo from the
 * PaymentService in ServiceLocator and passes it to onLoaded, or calls onFailure when it is null.
 */
package app.payment;

import app.bridge2.LazyBridgeModule;
import service.ServiceLocator;

import com.kwai.framework.activitycontext.ActivityContext;

import java.lang.reflect.InvocationTargetException;

import org.jetbrains.annotations.NotNull;

import paymentsdk.info.PaymentInfo;

public final class MerchantPaymentTask extends LazyBridgeModule<PaymentInfo> {

    @Override
    @NotNull
    public String getModuleName() { return "pay"; }

    @Override
    public void load(@NotNull LoadCallback<PaymentInfo> callback) throws IllegalAccessException, InvocationTargetException {
        ActivityContext.getInstance().getCurrentActivity();
        // Uses the same lookup key as PaymentServiceImpl.resolveDelegate; a null result throws
        // NullPointerException on the next line, so neither callback runs.
        PaymentService service = (PaymentService) ServiceLocator.get(2068198764);
        PaymentInfo paymentData = service.getPaymentInfo();
        if (paymentData != null) {
            callback.onLoaded(paymentData);
        } else {
            callback.onFailure();
        }
    }

    @Override
    @NotNull
    public String getTag() { return "merchantpayment"; }
}
