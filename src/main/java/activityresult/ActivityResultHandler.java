/*
 * Declares a handler named by a provider string that can report whether it is available, launch a
 * flow with string params and a finish listener, and take activity results.
 */
package activityresult;

import android.content.Intent;

import app.callback5.PayFinishListener;

public interface ActivityResultHandler {
    String getProvider();

    boolean handleResult(int requestCode, int resultCode, Intent data);

    boolean isAvailable();

    void launch(@androidx.annotation.NonNull String params, PayFinishListener payFinishListener);
}
