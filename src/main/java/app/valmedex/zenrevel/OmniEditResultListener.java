/*
 * Relays the work-detail page result to a bridge callback typed to OperationInfo. A matching
 * request code with RESULT_OK (-1) and an OperationInfo under "result_data" sends that object to
 * onSuccess. A cancel, a foreign request code, or a missing or wrong-typed extra sends a newly
 * constructed OperationInfo to onSuccess instead, so the callback receives a non-null value and no
 * error.
 */
package app.valmedex.zenrevel;

import app.callback5.ActivityResultListener;

import android.content.Intent;

import app.edit.state.OperationInfo;

import app.bridge2.BridgeCallback;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

public final class OmniEditResultListener implements ActivityResultListener {
    public final int requestCode;
    public final BridgeCallback<OperationInfo> callback;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.applyVoidIntIntObject(OmniEditResultListener.class, "1", this, requestCode, resultCode, data)) {
            return;
        }
        if (requestCode == this.requestCode && resultCode == -1) {
            Serializable resultData = data.getSerializableExtra("result_data");
            if (resultData instanceof OperationInfo) {
                this.callback.onSuccess((OperationInfo) resultData);
                return;
            } else {
                this.callback.onSuccess(new OperationInfo());
                return;
            }
        }
        this.callback.onSuccess(new OperationInfo());
    }

    public OmniEditResultListener(int requestCode, BridgeCallback<OperationInfo> callback) {
        this.requestCode = requestCode;
        this.callback = callback;
    }
}
