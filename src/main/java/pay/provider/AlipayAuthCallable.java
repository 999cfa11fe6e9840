/*
 * Wraps one Alipay authorization in a Callable so it can be run later, on whatever thread the
 * caller picks. call builds an AuthTask from the provider's host, passes the stored auth parameter
 * string to authV2, and wraps the returned map in an AlipayAuthResult.
 */
package pay.provider;

import com.alipay.sdk.app.AuthTask;

import com.velbeno.gateway.pay.withdraw.AlipayProvider;

import pay.model.AlipayAuthResult;

import java.util.Map;
import java.util.concurrent.Callable;

public final class AlipayAuthCallable implements Callable {
    public final AlipayProvider provider;
    public final String authParam;

    public AlipayAuthCallable(AlipayProvider alipayProvider, String str) {
        this.provider = alipayProvider;
        this.authParam = str;
    }

    @Override
    public final Object call() {
        AlipayProvider alipayProvider = this.provider;
        String str = this.authParam;
        // authV2 returns its result map directly, so call blocks the calling thread until the
        // authorization flow returns.
        Map<String, String> authV2 = new AuthTask(alipayProvider.host).authV2(str, true);
        return new AlipayAuthResult(authV2, true);
    }
}
