/*
 * Receives the permission request result and completes the bridge callback; the emitted object
 * must be a PermissionResult. Granted succeeds with no data, and denied fails with 125003 and the
 * same message checkPermission throws.
 */
package app.bridge5;

import app.bridge2.BridgeCallback;

import permission.request.PermissionResult;

public final class PermissionCallback implements io.reactivex.functions.Consumer {
    public final BridgeCallback callback;

    @Override
    public final void accept(Object obj) {
        PermissionResult permissionResult = (PermissionResult) obj;
        BridgeCallback bridgeCallback = this.callback;
        if (permissionResult.granted) {
            bridgeCallback.onSuccess(null);
        } else {
            bridgeCallback.onError(125003, "No permission granted.", null);
        }
    }

    public PermissionCallback(BridgeCallback bridgeCallback) {
        this.callback = bridgeCallback;
    }
}
