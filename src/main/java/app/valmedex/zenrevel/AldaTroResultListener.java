/*
 * Relays a page result to a bridge callback. When the request code matches and the result code is
 * RESULT_OK (-1), the Serializable under "result_data" goes to onSuccess, or onError(-1,
 * "resultData is null") goes out when that extra is absent.
 */
package app.valmedex.zenrevel;

import app.callback5.ActivityResultListener;

import android.content.Intent;

import app.bridge2.BridgeCallback;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

public final class AldaTroResultListener implements ActivityResultListener {
    public final int requestCode;
    public final BridgeCallback<Object> callback;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.applyVoidIntIntObject(AldaTroResultListener.class, "1", this, requestCode, resultCode, data)) {
            return;
        }
        // Any other request or result code, a cancel included, leaves the callback without any
        // reply.
        if (requestCode == this.requestCode && resultCode == -1) {
            Serializable resultData = data.getSerializableExtra("result_data");
            if (resultData != null) {
                this.callback.onSuccess(resultData);
            } else {
                this.callback.onError(-1, "resultData is null", null);
            }
        }
    }

    public AldaTroResultListener(int requestCode, BridgeCallback<Object> callback) {
        this.requestCode = requestCode;
        this.callback = callback;
    }
}
