/*
 * Turns the picker activity's result into a BridgeCallback outcome: a serializable selected_result
 * extra goes to onSuccess, and a missing intent or extra becomes onError with code 10086.
 */
package valmedex.picker;

import util.IntentExtras;

import app.callback5.ActivityResultListener;

import android.content.Intent;

import app.bridge2.BridgeCallback;

import app.valmedex.picker.ValmeDexPickerResult;

import com.kwai.robust.PatchProxy;

/**
 * Passes the picker's activity result on to a {@link BridgeCallback}.
 */
public final class PickerResultCallback implements ActivityResultListener {
    public final BridgeCallback<ValmeDexPickerResult> callback;

    public PickerResultCallback(BridgeCallback<ValmeDexPickerResult> callback) {
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        ValmeDexPickerResult result = null;
        // When PatchProxy reports that it handled the call, the method returns without touching
        // the callback.
        if (PatchProxy.applyVoidIntIntObject(PickerResultCallback.class, "1", this, requestCode, resultCode, data)) {
            return;
        }
        // requestCode and resultCode are never checked, so a cancelled pick that carries no extra
        // is reported as an error.
        if (data != null) {
            result = (ValmeDexPickerResult) IntentExtras.getSerializable(data, "selected_result");
        }
        if (result != null) {
            callback.onSuccess(result);
        } else {
            callback.onError(10086, "", null);
        }
    }
}
