/*
 * Built by BridgeModuleImpl.captureVideoForIdentityCreation and posted through MainThreadRunner.
 * Running it starts the recording page and routes the page's result through a new
 * RecordResultCallback, which replies to the stored bridge callback.
 */
package valmedex.bridge;

import android.app.Activity;
import android.content.Intent;

import app.bridge2.BridgeCallback;

import app.model7.CaptureVideoParams;
import app.model7.CaptureVideoResult;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.KlRecordStepPage;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;

/**
 * Opens the recording page inside ValmeDexSinglePageActivity on the main thread. The cast below
 * relies on the caller having checked for GifshowActivity.
 */
public final class OpenRecordRunnable implements Runnable {
public final Activity activity;
public final CaptureVideoParams params;
public final BridgeCallback<CaptureVideoResult> callback;

@Override
public final void run() {
    if (PatchProxy.applyVoid(this, OpenRecordRunnable.class, "1")) {
        return;
    }
    // Uses the same activity and component_page extra pattern that cutVideoWithinDuration uses for
    // its clip page, here naming KlRecordStepPage.
    Intent intent = new Intent(this.activity, ValmeDexSinglePageActivity.class);
    CaptureVideoParams captureVideoParams = this.params;
    intent.putExtra("component_page", KlRecordStepPage.class);
    intent.putExtra("edge2edge", true);
    // The request code 11312 passed next must equal the one RecordResultCallback checks, or the
    // result is ignored.
    intent.putExtra("params", captureVideoParams);
    ((GifshowActivity) this.activity).startActivityForCallback(intent, 11312, new RecordResultCallback(this.callback));
}

public OpenRecordRunnable(Activity activity, CaptureVideoParams captureVideoParams, BridgeCallback<CaptureVideoResult> bridgeCallback) {
    this.activity = activity;
    this.params = captureVideoParams;
    this.callback = bridgeCallback;
}
}
