package bindphone;

import android.content.Intent;

import app.callback5.ActivityResultListener;

import com.velbeno.login.bind.BindPhoneControllerActivity;

/**
 * Ends BindPhoneControllerActivity when the bind flow reports back, passing the flow's result on
 * as the activity's own.
 */
public final class BindPhoneResultCallback implements ActivityResultListener {
    public final BindPhoneControllerActivity activity;

    public BindPhoneResultCallback(BindPhoneControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        activity.setResult(resultCode, data);
        activity.finish();
    }
}
