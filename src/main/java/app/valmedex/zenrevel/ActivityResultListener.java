/*
 * Turns the result of a launched activity into a bridge callback call. For the awaited request
 * code with RESULT_OK, it passes on the serializable "result_data" extra, or reports an error if
 * that extra is absent.
 */
package app.valmedex.zenrevel;

import android.app.Activity;
import android.content.Intent;

import app.bridge2.BridgeCallback;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

public final class ActivityResultListener implements app.callback5.ActivityResultListener {

    /**
     * Request code this listener answers to; ZenreVelPageLauncherImpl uses 1 both here and when
     * starting the page.
     */
    public final int requestCode;

    public final BridgeCallback<Object> callback;

    public ActivityResultListener(int requestCode, BridgeCallback<Object> bridgeCallback) {
        this.requestCode = requestCode;
        this.callback = bridgeCallback;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Serializable serializableExtra;
        // When a patch proxy returns true, it has handled the call and the default handling is
        // skipped.
        if (PatchProxy.applyVoidIntIntObject(ActivityResultListener.class, "1", this, requestCode, resultCode, intent)) {
            return;
        }
        // A cancelled or other result, or a different request code, never calls the callback.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            serializableExtra = intent.getSerializableExtra("result_data");
            if (serializableExtra != null) {
                this.callback.onSuccess(serializableExtra);
            } else {
                // A successful result without data still ends the bridge call, as error -1.
                this.callback.onError(-1, "resultData is null", null);
            }
        }
    }
}
