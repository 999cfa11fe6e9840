package webpage;

import android.app.Activity;

import app.facerecognition.VerifyHost;

/** What a verify page's web view is set up with: its activity and the listener its functions report to. */
public class WebConfig {
    public final Activity activity;
    public final VerifyHost listener;

    public WebConfig(Activity activity, VerifyHost listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
