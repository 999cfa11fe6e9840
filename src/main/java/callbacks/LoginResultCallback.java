package callbacks;

import android.content.Intent;

import app.callback5.ActivityResultListener;

/**
 * The login page's result callback: hands the page result on to the listener the login was
 * started with (none is fine).
 */
public class LoginResultCallback implements ActivityResultListener {
    public final ActivityResultListener listener;

    public LoginResultCallback(ActivityResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.listener != null) {
            this.listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
