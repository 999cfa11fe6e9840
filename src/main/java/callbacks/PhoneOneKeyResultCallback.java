package callbacks;

import app.callback5.ActivityResultListener;

/**
 * The result callback of the phone one-key login page.
 */
public class PhoneOneKeyResultCallback extends LoginResultCallback {
    public PhoneOneKeyResultCallback(ActivityResultListener listener) {
        super(listener);
    }
}
