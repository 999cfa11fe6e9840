/*
 * Wraps a VerifyCallback so that a zero result code triggers a server check of the stored
 * invitation code before the caller is told anything. The check runs on the io scheduler, maps the
 * response, and delivers it on the main thread to VerifyCrossConsumer or VerifyCrossErrorConsumer.
 * Any other result code goes straight to the wrapped callback with an empty token.
 */
package app.valmedex;

import app.valmedex.ValmeDexCrossUtils.VerifyCallback;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import network.ResponseMapper;

import io.reactivex.schedulers.Schedulers;

import service.ServiceLocator;

public final class CrossVerifyCallback implements VerifyCallback {
    public final VerifyCallback callback;
    public final String code;

    public CrossVerifyCallback(String code, VerifyCallback verifyCallback) {
        this.code = code;
        this.callback = verifyCallback;
    }

    @Override
    public void onSuccess(int resultCode, String token) {
        if (!PatchProxy.applyVoidIntObject(CrossVerifyCallback.class, "1", this, resultCode, token)) {
            if (resultCode == 0) {
                // The hook result, or else the service locator entry, is cast to
                // ValmeDexInvitationApi, so that entry must hold one.
                Object apply = PatchProxy.apply(null, ValmeDexCrossApiFactory.class, "2");
                if (apply == PatchProxyResult.class) {
                    apply = ServiceLocator.get(618090493);
                }
                ((ValmeDexInvitationApi) apply).verifyCrossInvitation(this.code, QCurrentUser.me().getId()).subscribeOn(Schedulers.io()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VerifyCrossConsumer(this.callback, resultCode), new VerifyCrossErrorConsumer(this.callback));
                return;
            }
            // Example: resultCode 3 reaches the wrapped callback as onSuccess(3, ""). A null
            // callback drops it.
            VerifyCallback verifyCallback = this.callback;
            if (verifyCallback != null) {
                verifyCallback.onSuccess(resultCode, "");
            }
        }
    }
}
