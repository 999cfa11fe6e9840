/*
 * Starts activities for a result through the held FragmentActivity, keeping the request code and
 * listener of the most recent launch in public fields.
 */
package emotion2;

import app.callback5.ActivityResultListener;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;
import java.util.Set;

public class ActivityLauncher implements ActivityResultListener.Launcher {
    public Set<ActivityResultListener> pendingCallbacks = new HashSet<>();

    public int requestCode;
    public ActivityResultListener callback;

    public FragmentActivity activity;

    public ActivityLauncher(@androidx.annotation.NonNull FragmentActivity activity) {
        this.activity = activity;

    }

    @Override
    public void launch(Intent intent, int requestCode, ActivityResultListener callback) {
        // Only one pending request is remembered, so a second launch before the first result
        // arrives overwrites requestCode and callback.
        this.requestCode = requestCode;
        this.callback = callback;
        activity.startActivityForResult(intent, requestCode);
    }


}
