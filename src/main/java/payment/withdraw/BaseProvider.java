/*
 * Contract for account providers: authThirdAccount emits an authorization result, while
 * authWithBinding also binds the account and emits a BindResult; ProviderFactory picks the
 * subclass.
 */
package payment.withdraw;

import com.velbeno.gifshow.activity.GifshowActivity;

import io.reactivex.Observable;

import payment.core.PaymentManager;
import payment.core.ThirdAccountAuthResult;

public abstract class BaseProvider {
    public abstract Observable<ThirdAccountAuthResult> authThirdAccount(GifshowActivity gifshowActivity, String str);

    public abstract Observable<PaymentManager.BindResult> authWithBinding(GifshowActivity gifshowActivity, String str);
}
