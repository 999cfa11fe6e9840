// Stand-in for the post SDK's camera permission result of an image select (no registry serves the
// SDK): granted, the camera opens; refused, the page gets an error with its callback name.
package ph;

import android.app.Activity;
import android.content.pm.PackageManager;

import app.bridge2.BridgeCallback;

import com.quararo.post.bridge.OfflinePackageHandler;

import g50.SelectImageParams;

import permission.PermissionCallback;

public final class SelectImageCallback implements PermissionCallback {
    private final Activity activity;
    private final SelectImageParams params;
    private final BridgeCallback<Object> callback;

    public SelectImageCallback(Activity activity, SelectImageParams params, BridgeCallback<Object> callback) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            OfflinePackageHandler.handle(activity);
        } else {
            callback.onError(0, params.mCallback, null);
        }
        return true;
    }
}
