/*
 * Carrier-lookup callback that keeps the context, callback, type and scene from its constructor so
 * the same login can be started again. Only a successful lookup sets OperatorLogin.initialized, so
 * after a failure startLogin runs again with that flag untouched.
 */
package login4;

import android.content.Context;

import app.callback8.StringCallback;

import com.kwai.robust.PatchProxy;

import logincallback.LoginCallback;

/**
 * Restarts OperatorLogin.startLogin with the same type and scene whether the carrier lookup fails
 * or succeeds.
 */
public class AuthResultListener implements StringCallback {

    public AuthResultListener(Context context, LoginCallback callback, int type, int scene) {
        this.context = context;
        this.callback = callback;
        this.type = type;
        this.scene = scene;
    }

    public final Context context;
    public final LoginCallback callback;
    public final int type;
    public final int scene;

    @Override
    public void onError(String error) {
        // applyVoidOneRefs returning true means a patched version handled the call, so the body is
        // skipped.
        if (PatchProxy.applyVoidOneRefs(error, this, AuthResultListener.class, "2")) {
            return;
        }
        OperatorLogin.startLogin(this.context, this.callback, this.type, this.scene);
    }

    @Override
    public void onSuccess(String isp) {
        if (!(PatchProxy.applyVoidOneRefs(isp, this, AuthResultListener.class, "1"))) {
            // The flag is set before the call, so it is already true when startLogin runs again.
            // The isp value itself is not used.
            OperatorLogin.initialized = true;
            OperatorLogin.startLogin(this.context, this.callback, this.type, this.scene);
        }
    }
}
