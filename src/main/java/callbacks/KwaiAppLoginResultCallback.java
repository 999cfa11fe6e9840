package callbacks;

import app.callback5.ActivityResultListener;

/**
 * The result callback of the app login page.
 */
public class KwaiAppLoginResultCallback extends LoginResultCallback {
    public KwaiAppLoginResultCallback(ActivityResultListener listener) {
        super(listener);
    }
}
