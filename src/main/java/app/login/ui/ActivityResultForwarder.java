/*
 * Hands a finished activity result on to the popup's resultCallback and then closes the popup; the
 * reported result is fixed and does not depend on the incoming values.
 */
package app.login.ui;

import android.app.Activity;
import android.content.Intent;

import com.kwai.robust.PatchProxy;

import app.callback5.ActivityResultListener;

public final class ActivityResultForwarder implements ActivityResultListener {
    public final AbstractLoginPopup host;
    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns at once when PatchProxy reports that it handled this call.
        if (PatchProxy.applyVoidIntIntObject(ActivityResultForwarder.class, "1", this, requestCode, resultCode, data)) return;
        ActivityResultListener listener = host.resultCallback;
        if (listener != null) {
            // Always reports request code 0, RESULT_OK and no data, whatever requestCode,
            // resultCode and data were received.
            listener.onActivityResult(0, Activity.RESULT_OK, null);
        }
        // Runs whether or not a callback was set.
        host.dismissPopupIfShowing();
    }
    public ActivityResultForwarder(AbstractLoginPopup host) {
        this.host = host;
    }
}
