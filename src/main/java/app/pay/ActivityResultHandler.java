/*
 * Activity result listener that passes exit data back to a bridge call and reports the pay result
 * through the host bridge.
 */
package app.pay;

import app.callback5.ActivityResultListener;

import app.bridge.context.BridgeContext;
import app.bridge2.BridgeCallback;

import android.content.Intent;

import util.IntentExtras;
import util.StringUtils2;

public final class ActivityResultHandler implements ActivityResultListener {
    public final KwaiPayBridge host;
    public final BridgeCallback callback;
    public final BridgeContext params;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 16 with a non-null intent is handled; every other result is ignored.
        if (requestCode == 16 && intent != null) {
            String exitData = IntentExtras.getStringExtra(intent, "exit_data");
            // Empty or missing exit_data sends no callback and no report. Otherwise onSuccess gets
            // the string first, then it is reported under the openKspayWebView name.
            if (!StringUtils2.isEmpty(exitData)) {
                this.callback.onSuccess(exitData);
                this.host.reportPayResult(this.params, "openKspayWebView", exitData);
            }
        }
    }

    public ActivityResultHandler(KwaiPayBridge payBridge, BridgeCallback callback, BridgeContext bridgeContext) {
        this.host = payBridge;
        this.callback = callback;
        this.params = bridgeContext;
    }
}
