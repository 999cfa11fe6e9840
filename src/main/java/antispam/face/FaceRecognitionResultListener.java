/*
 * Forwards an activity result to the helper activity given at construction: onActivityResult
 * ignores the request code and the intent and passes only the result code to handleResult.
 */
package antispam.face;

import android.content.Intent;

import app.callback5.ActivityResultListener;

import com.velbeno.gifshow.antispam.impl.activity.FaceRecognitionHelperActivity;

public final class FaceRecognitionResultListener implements ActivityResultListener {
  /**
   * Fixed at construction, so every callback goes to this same activity.
   */
  public final FaceRecognitionHelperActivity activity;

  @Override
  public final void onActivityResult( final int requestCode, final int resultCode, final Intent data) {
      FaceRecognitionHelperActivity helperActivity = activity;
      int helperRequestCode = FaceRecognitionHelperActivity.REQUEST_CODE;
      helperActivity.handleResult(resultCode);
  }
  
  public FaceRecognitionResultListener(final FaceRecognitionHelperActivity faceRecognitionHelperActivity) {
    this.activity= faceRecognitionHelperActivity;
  }
}
