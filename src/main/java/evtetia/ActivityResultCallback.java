/*
 * Forwards a serializable activity result to a bridge callback. The constructor fixes the expected
 * request code. onActivityResult first lets PatchProxy claim the call. Otherwise it passes the
 * result_data extra to onSuccess only when the request code matches, the result is RESULT_OK, and
 * both the extra and the callback are non-null.
 */
package evtetia;

import android.app.Activity;
import android.content.Intent;

import app.bridge2.BridgeCallback;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import app.callback5.ActivityResultListener;

public final class ActivityResultCallback implements ActivityResultListener {

    public final int requestCode;
    public final BridgeCallback<Object> callback;

    public ActivityResultCallback(int requestCode, BridgeCallback<Object> callback) {
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.applyVoidIntIntObject(ActivityResultCallback.class, "1", this, requestCode, resultCode, data)) {
            return;
        }
        // A cancelled result or another request's code is ignored silently, so the callback gets
        // no call at all in that case.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            Serializable serializableExtra = data.getSerializableExtra("result_data");
            if (serializableExtra != null) {
                BridgeCallback<Object> bridgeCallback = this.callback;
                if (bridgeCallback != null) {
                    bridgeCallback.onSuccess(serializableExtra);
                }
            }
        }
    }

}
