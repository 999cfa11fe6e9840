/*
 * Converts a permission request outcome into a CodeResult for the JavaScript callback named in the
 * request.
 */
package app.webview.bridge;

import app.permission.PermissionResult;
import app.permission.callback.PermissionCallback;
import app.webview.bridge.model.PermissionParams;
import app.webview.common.CodeResult;

import com.velbeno.gifshow.webview.bridge.WebJsBridge;

import java.util.Objects;

public final class PermissionResultHandler implements PermissionCallback {

    public final WebJsBridge.PermissionFunction bridge;
    public final PermissionParams request;

    public PermissionResultHandler(WebJsBridge.PermissionFunction bridge, PermissionParams request) {
        this.bridge = bridge;
        this.request = request;
    }

    @Override
    public final void onResult(PermissionResult permission) {
        JsBridgeFunction owner = bridge;
        PermissionParams request = this.request;
        Objects.requireNonNull(owner);

        // Granted sends code 1; denied sends code 401.
        if (permission.granted) {
            owner.sendResult(request.mCallback, new CodeResult(1));
        } else {
            owner.sendResult(request.mCallback, new CodeResult(401));
        }
    }
}
