/*
 * Permission listener that forwards the granted flag and the int code to the bridge callback as a
 * PermissionGrantResult. A refused permission still arrives through onSuccess, with the flag
 * false.
 */
package platform.bridge;

import app.bridge2.BridgeCallback;
import permission.PermissionListener;
import bridgemodel.PermissionGrantResult;

public final class PermissionResultForwarderB
        implements PermissionListener {
    public final BridgeCallback callback;

    public PermissionResultForwarderB(BridgeCallback bridgeCallback) {
        this.callback = bridgeCallback;
    }


    @Override
    public final void onPermissionResult(boolean bl, int n) {
        // A new result object is made for each call, and the callback is used without a null
        // check.
        callback.onSuccess(new PermissionGrantResult(bl, n));
    }
}
