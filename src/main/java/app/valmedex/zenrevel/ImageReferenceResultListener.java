/*
 * Relays the reference-area editor result to a bridge callback. A matching request code with
 * RESULT_OK (-1) and a ReferenceImageList under "result_data" sends that list to onSuccess. Every
 * other outcome, such as a cancel, a foreign request code or a wrong-typed extra, sends an empty
 * JsonObject to onSuccess, so this listener reports no errors.
 */
package app.valmedex.zenrevel;

import app.callback5.ActivityResultListener;

import android.content.Intent;

import app.edit.state.ReferenceImageList;

import app.bridge2.BridgeCallback;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import com.google.gson.JsonObject;

public final class ImageReferenceResultListener implements ActivityResultListener {
    public final int requestCode;
    public final BridgeCallback<Object> callback;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.applyVoidIntIntObject(ImageReferenceResultListener.class, "1", this, requestCode, resultCode, data)) {
            return;
        }
        if (requestCode == this.requestCode && resultCode == -1) {
            Serializable resultData = data.getSerializableExtra("result_data");
            if (resultData instanceof ReferenceImageList) {
                this.callback.onSuccess(resultData);
                return;
            } else {
                this.callback.onSuccess(new JsonObject());
                return;
            }
        }
        this.callback.onSuccess(new JsonObject());
    }

    public ImageReferenceResultListener(int requestCode, BridgeCallback<Object> callback) {
        this.requestCode = requestCode;
        this.callback = callback;
    }
}
