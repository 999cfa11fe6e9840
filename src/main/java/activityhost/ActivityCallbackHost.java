package activityhost;

import android.content.Intent;
import android.os.Bundle;

import app.callback5.ActivityResultListener;

/**
 * Starts activities for a result and hands each result to the listener that asked for it.
 */
public interface ActivityCallbackHost {
  void startActivityForCallback(Intent intent, int requestCode, ActivityResultListener callback);

  void startActivityForCallback(Intent intent, int requestCode, ActivityResultListener callback, Bundle options);

  void onActivityResult(int requestCode, int resultCode, Intent data);

  void clearPendingCallback();

  void addActivityResultListener(ActivityResultListener callback);

  void removeActivityResultListener(ActivityResultListener callback);
}
