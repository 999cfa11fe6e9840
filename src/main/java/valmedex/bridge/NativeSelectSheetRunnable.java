/*
 * Defers a picker launch: BridgeModuleImpl.nativeSelectSheet posts it through MainThreadRunner,
 * and run passes the stored activity, SelectAssetParams and callback to ValmeDexPickerLauncher.
 */
package valmedex.bridge;

import android.app.Activity;

import app.bridge2.BridgeCallback;

import app.valmedex.picker.ValmeDexPickerResult;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import valmedex.picker.ValmeDexPickerLauncher;

import album.bridge.params.SelectAssetParams;

public final class NativeSelectSheetRunnable implements Runnable {
public final Activity activity;
public final SelectAssetParams params;
public final BridgeCallback<ValmeDexPickerResult> callback;

@Override
public final void run() {
    if (PatchProxy.applyVoid(this, NativeSelectSheetRunnable.class, "1")) {
        return;
    }
    // The cast holds because nativeSelectSheet posts this runnable only for GifshowActivity
    // instances; the callback is passed on, not answered here.
    ValmeDexPickerLauncher.launch((GifshowActivity) this.activity, this.params, this.callback);
}

public NativeSelectSheetRunnable(Activity activity, SelectAssetParams selectAssetParams, BridgeCallback<ValmeDexPickerResult> bridgeCallback) {
    this.activity = activity;
    this.params = selectAssetParams;
    this.callback = bridgeCallback;
}
}
