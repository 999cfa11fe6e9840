package emotion2;

import app.callback5.ActivityResultListener;

import android.content.Intent;

import androidx.fragment.app.c_2;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers only the most recent launch; launching again before a result arrives replaces both the
 * request code and the callback.
 */
public class ActivityLauncher implements ActivityResultListener.Launcher {
    public Set<ActivityResultListener> pendingCallbacks = new HashSet<>();

    public int requestCode;
    public ActivityResultListener callback;

    public c_2 activity;

    public ActivityLauncher(@g0.a_2 c_2 activity) {
        this.activity = activity;

    }

    @Override
    public void launch(Intent intent, int requestCode, ActivityResultListener callback) {
        this.requestCode = requestCode;
        this.callback = callback;
        activity.startActivityForResult(intent, requestCode);
    }


}
