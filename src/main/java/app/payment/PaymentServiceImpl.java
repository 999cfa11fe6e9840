/*
 * Implements PaymentPlugin by forwarding config, pay-provider handler and payment-request calls to
 * the delegate of the registered PaymentService. That delegate is looked up again on each call, so
 * nothing about it is kept between calls. createInitModule and isAvailable answer locally, and the
 * page-opening and pay methods do not reach the delegate.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;

import service.ServiceLocator;

import com.kuaishou.merchant.payment.shell.PaymentInitModuleWrapper;
import com.kwai.component.payment.response.PaymentConfigResponse;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.init.InitModule;
import com.smile.gifshow.annotation.plugin.PluginLoader;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.Map;

import paymentsdk.core.PaymentConfig;
import paymentsdk.core.PaymentPlugin;
import paymentsdk.core.PaymentResult;
import paymentsdk.provider.PayProviderHandler;
import paymentsdk.provider.PayResponseCallback;
import paymentsdk.request.PayRequest;

public class PaymentServiceImpl implements PaymentPlugin {
    public final PaymentPlugin delegate = (PaymentPlugin) new PluginLoader<>(PaymentPlugin.class).getInstance();

    @Override
    @androidx.annotation.NonNull
    public PaymentConfig getPaymentConfig() {
        return resolveDelegate().getPaymentConfig();
    }

    @Override
    public InitModule createInitModule() {
        // Builds a new PaymentInitModuleWrapper on each call instead of asking the delegate.
        return new PaymentInitModuleWrapper();
    }

    /**
     * Fetches the PaymentService under the same ServiceLocator key as MerchantPaymentTask every
     * time, so forwarded calls follow whatever delegate it currently returns. A null service
     * throws NullPointerException here.
     */
    public final PaymentPlugin resolveDelegate() {
        return ((PaymentService) ServiceLocator.get(2068198764)).getPaymentDelegate();
    }

    @Override
    @androidx.annotation.NonNull
    public PayProviderHandler createPayProviderHandler(GifshowActivity gifshowActivity, PaymentConfigResponse.PayProvider payProvider) {
        return resolveDelegate().createPayProviderHandler(gifshowActivity, payProvider);
    }

    @Override
    public void openPayPage(Context context, String str) {
        ActivityContext.getInstance().getCurrentActivity();
    }

    @Override
    public io.reactivex.Observable<PaymentResult> requestPayment(Activity activity, long j2, Map<String, String> map) {
        // The delegate's Observable is returned as is, so its emissions and errors reach the
        // subscriber unchanged.
        return resolveDelegate().requestPayment(activity, j2, map);
    }

    @Override
    public void openPayPageWithParams(Context context, String str, Map<String, String> map, boolean z_2) {
        ActivityContext.getInstance().getCurrentActivity();
    }

    @Override
    public boolean isAvailable() {
        // Returns true without consulting the delegate.
        return true;
    }

    @Override
    public void pay(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull PayRequest payRequest, PayResponseCallback payResponseCallback) {
    }
}
