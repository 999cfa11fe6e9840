/*
 * Wraps one Alipay SDK authorization call as a Callable so a stream can run it on a chosen
 * scheduler; AlipayProvider subscribes it on the io scheduler and passes the result to
 * AlipayAuthResultMapper.
 */
package payment.withdraw;

import alipay.AlipayAuthResult;

import com.alipay.sdk.app.AuthTask;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.concurrent.Callable;

public final class AlipayAuthCallable implements Callable {
    public final GifshowActivity activity;
    public final String authInfo;

    public AlipayAuthCallable(GifshowActivity gifshowActivity, String str) {
        this.activity = gifshowActivity;
        this.authInfo = str;
    }

    @Override
    public final Object call() {
        // Runs on whichever thread subscribes to the Callable; the raw SDK result is wrapped so
        // later steps read status, code, memo and auth code through AlipayAuthResult.
        return new AlipayAuthResult(new AuthTask(this.activity).authV2(this.authInfo, true), true);
    }
}
