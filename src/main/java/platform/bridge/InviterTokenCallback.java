/*
 * Verify callback that packs the status code and inviter token into an InviterTokenResult and
 * reports it through onSuccess. When the callback is null, the result is built and then dropped.
 */
package platform.bridge;

import app.bridge2.BridgeCallback;
import app.valmedex.ValmeDexCrossUtils;
import bridgemodel.InviterTokenResult;

public final class InviterTokenCallback
        implements ValmeDexCrossUtils.VerifyCallback {
    public final BridgeCallback callback;

    public InviterTokenCallback(BridgeCallback bridgeCallback) {
        this.callback = bridgeCallback;
    }


    @Override
    public final void onSuccess(int n, String string) {
        BridgeCallback bridgeCallback = this.callback;
        InviterTokenResult inviterTokenResult = new InviterTokenResult();
        inviterTokenResult.setStatus(n);
        inviterTokenResult.setInviterToken(string);
        if (bridgeCallback != null) {
            bridgeCallback.onSuccess(inviterTokenResult);
        }
    }
}
