/*
 * Background task that runs the timed login request from LoginRequestHelper, but only for a
 * signed-in user, and waits for it. blockingFirst holds the calling thread until the first item or
 * an error arrives. Exceptions are logged and not rethrown, so a failed request does not end
 * execute with an exception.
 */
package app.refresh;

import android.annotation.SuppressLint;
import android.util.Log;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.velbeno.login.util.LoginRequestHelper;

import task.BaseTask;

public class TokenRefresher extends BaseTask {
    public RequestTiming timing;

    public TokenRefresher(RequestTiming timing) {
        if (PatchProxy.applyVoidOneRefs(timing, this, TokenRefresher.class, "1")) {
            return;
        }
        this.timing = timing;
    }

    @Override
    @SuppressLint("CheckResult")
    public void execute() {
        if (PatchProxy.applyVoid(this, TokenRefresher.class, "2")) {
            return;
        }
        if (!QCurrentUser.ME.isLogined()) {
            return;
        }
        try {
            LoginRequestHelper.requestWithTiming(timing).blockingFirst();
        } catch (Exception e) {
            Log.e("TokenRefresher", "token refresh request failed", e);
        }
    }
}
