/*
 * Receives the activity result of the clip page opened by BridgeModuleImpl.cutVideoWithinDuration
 * and forwards the ResponseWrapper found in the intent's result_data extra to the bridge callback.
 */
package valmedex.bridge;

import android.app.Activity;
import android.content.Intent;

import app.bridge2.BridgeCallback;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import java.io.Serializable;

import app.model7.ResponseWrapper;

import app.callback5.ActivityResultListener;

public final class CutVideoResultCallback implements ActivityResultListener {
public final int requestCode;

public final BridgeCallback<ResponseWrapper> callback;

public CutVideoResultCallback(int i, BridgeCallback<ResponseWrapper> bridgeCallback) {
    this.requestCode = i;
    this.callback = bridgeCallback;
}

@Override
public final void onActivityResult(int i, int i2, Intent intent) {
    if (PatchProxy.applyVoidIntIntObject(CutVideoResultCallback.class, "1", this, i, i2, intent)) {
        return;
    }
    // Logs cancel and returns when the request code differs from the stored one or the result is
    // not RESULT_OK; for example, request 256 with RESULT_CANCELED only logs.
    if (i != this.requestCode || i2 != Activity.RESULT_OK) {
        KLogger.f("ValmeDexCommonBridgeModuleImpl", "cutVideoWithinDuration cancel");
        return;
    }
    KLogger.f("ValmeDexCommonBridgeModuleImpl", "cutVideoWithinDuration success");
    Serializable serializableExtra = intent.getSerializableExtra("result_data");
    // Only a ResponseWrapper extra is forwarded, and its start and end times are logged before the
    // callback gets it.
    if (serializableExtra instanceof ResponseWrapper) {
        ResponseWrapper responseWrapper = (ResponseWrapper) serializableExtra;
        KLogger.f("ValmeDexCommonBridgeModuleImpl", "cutVideoAssetResult startTime = " + responseWrapper.getData().getStartTime() + " endTime = " + responseWrapper.getData().getEndTime());
        this.callback.onSuccess(responseWrapper);
    }
}
}
