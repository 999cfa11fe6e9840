// Stand-in for the post SDK's crop result handler (no registry serves the SDK): the crop page's
// image (base64) answers the page; a cancelled crop answers an error with the page's callback name.
package ph;

import android.app.Activity;
import android.content.Intent;

import app.bridge2.BridgeCallback;
import app.callback5.ActivityResultListener;

import g50.CropImageParams;

public final class CropCallback implements ActivityResultListener {
    private final BridgeCallback<Object> callback;
    private final CropImageParams params;

    public CropCallback(BridgeCallback<Object> callback, CropImageParams params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("base64") != null) {
            callback.onSuccess(data.getStringExtra("base64"));
        } else {
            callback.onError(0, params.mCallback, null);
        }
    }
}
