/*
 * Turns the recording page's activity result into the bridge reply for
 * captureVideoForIdentityCreation: on RESULT_OK, the result_data string becomes a
 * CaptureVideoResult.
 */
package valmedex.bridge;

import android.app.Activity;
import android.content.Intent;

import app.bridge2.BridgeCallback;

import app.model7.CaptureVideoResult;

import com.kwai.robust.PatchProxy;

import app.callback5.ActivityResultListener;

public final class RecordResultCallback implements ActivityResultListener {
public final BridgeCallback<CaptureVideoResult> callback;


@Override
public final void onActivityResult(int i, int i2, Intent intent) {
    if (PatchProxy.applyVoidIntIntObject(RecordResultCallback.class, "1", this, i, i2, intent)) {
        return;
    }
    // Results for any request code other than 11312, the one OpenRecordRunnable uses, are ignored
    // without a reply.
    if (i == 11312) {
        // Any result code other than RESULT_OK is reported as error 0.
        if (i2 == Activity.RESULT_OK) {
            this.callback.onSuccess(new CaptureVideoResult(intent.getStringExtra("result_data")));
        } else {
            this.callback.onError(0, "don't have path, maybe cancel", null);
        }
    }
}

public RecordResultCallback(BridgeCallback<CaptureVideoResult> bridgeCallback) {
    this.callback = bridgeCallback;
}
}
