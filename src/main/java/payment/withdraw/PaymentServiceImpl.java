/*
 * PaymentService implementation whose isSupported always returns true. getPaymentConfig returns
 * the shared PaymentManagerImpl from getInstance, while getPaymentInfo and getPaymentDelegate
 * build a new object on every call, so two calls do not return the same object.
 */
package payment.withdraw;

import app.pay.PaymentInfoImpl;
import app.payment.PaymentService;

import com.velbeno.plugin.payment.PaymentManagerImpl;
import com.velbeno.plugin.payment.PaymentModuleImpl;

import payment.core.PaymentDelegate;
import payment.core.PaymentManager;
import payment.info.PaymentInfo;

public class PaymentServiceImpl implements PaymentService {

    @Override
    public PaymentManager getPaymentConfig() {
        return PaymentManagerImpl.getInstance();
    }

    @Override
    public PaymentInfo getPaymentInfo() {
        return new PaymentInfoImpl();
    }

    @Override
    public PaymentDelegate getPaymentDelegate() {
        return new PaymentModuleImpl();
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
