/*
 * Runs when the full-screen login page returns, whatever the request code, result code or intent.
 * It records login source 174 and logs the login state. If the user is still not logged in, it
 * posts a LoginRequestEvent on RxBus; otherwise it reports a pre-fetch-fail trace.
 */
package login;

import android.content.Intent;

import app.callback5.ActivityResultListener;
import loginevent.LoginRequestEvent;
import loginevent.LoginTracer;
import loginlog.LoginStateTracker;
import app.login.event.AccountLogger;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.util.rx.RxBus;

public final class FullScreenLoginListener implements ActivityResultListener {
    public static final FullScreenLoginListener INSTANCE = new FullScreenLoginListener();

    @Override
    public final void onActivityResult(int i13, int i14, Intent intent) {
        if (PatchProxy.applyVoidIntIntObject(FullScreenLoginListener.class, "1", this, i13, i14, intent)) {
            return;
        }
        LoginStateTracker.setLoginSource(174);
        AccountLogger.logLoginState();
        // Only a failed login posts a new LoginRequestEvent.
        if (!QCurrentUser.me().isLogined()) {
            RxBus.INSTANCE.post(new LoginRequestEvent());
        } else {
            LoginTracer.Companion.of("GarnoBexPluginImpl-switchToFullScreenLoginPreFetchFail").report();
        }
    }
}
