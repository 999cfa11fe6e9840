/*
 * Bridges an activity result back to a JavaScript callback, sending the string extra "exit_data"
 * through the owning bridge function under the stored callback id.
 */
package app.webview.bridge;

import app.activity.ActivityResultListener;

import app.util.IntentExtras;
import util.StringUtils2;

import android.content.Intent;

public final class ActivityResultHandler implements ActivityResultListener {

    public final JsBridgeFunction bridge;
    public final String callbackId;

    public ActivityResultHandler(JsBridgeFunction bridge, String callbackId) {
        this.bridge = bridge;
        this.callbackId = callbackId;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        JsBridgeFunction owner = bridge;
        String callback = callbackId;
        // Only request code 16 with a non-null Intent is handled. Any other result, or an empty
        // "exit_data", sends nothing, so the callback gets no reply.
        if (requestCode == 16 && data != null) {
            String data1 = IntentExtras.getStringExtra(data, "exit_data");
            if (!StringUtils2.isEmpty(data1)) {
                owner.sendResult(callback, data1);
            }
        }
    }
}
