/*
 * Relays the doodle editor result to a bridge callback typed to ImageEditInfo. A matching request
 * code with RESULT_OK (-1) yields onSuccess with the ImageEditInfo under "result_data", or
 * onSuccess(null) when that extra is missing or of another type.
 */
package app.valmedex.zenrevel;

import app.callback5.ActivityResultListener;

import android.content.Intent;

import app.edit.state.ImageEditInfo;

import app.bridge2.BridgeCallback;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

public final class DoodleEditResultListener implements ActivityResultListener {
    public final int requestCode;
    public final BridgeCallback<ImageEditInfo> callback;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.applyVoidIntIntObject(DoodleEditResultListener.class, "1", this, requestCode, resultCode, data)) {
            return;
        }
        if (requestCode == this.requestCode && resultCode == -1) {
            Serializable result = data.getSerializableExtra("result_data");
            if (result instanceof ImageEditInfo) {
                this.callback.onSuccess((ImageEditInfo) result);
            } else {
                this.callback.onSuccess(null);
            }
        } else {
            // A cancel or a foreign request code is reported as an error with code 0 and an empty
            // message.
            this.callback.onError(0, "", null);
        }
    }

    public DoodleEditResultListener(int requestCode, BridgeCallback<ImageEditInfo> callback) {
        this.requestCode = requestCode;
        this.callback = callback;
    }
}
