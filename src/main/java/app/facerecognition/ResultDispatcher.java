/*
 * A Runnable that passes a fixed message to FaceRecognitionActivity.handleResult. This lets the
 * call be queued and then run on whichever thread executes the Runnable.
 */
package app.facerecognition;

import com.kwai.middleware.facerecognition.FaceRecognitionActivity;

public final class ResultDispatcher implements Runnable {
  public final FaceRecognitionActivity activity;
  public final String message;

  @Override
  public final void run() {
      FaceRecognitionActivity activity = this.activity;
      String message = this.message;
      activity.handleResult(message);
  }

   public ResultDispatcher(FaceRecognitionActivity activity, String message) {
      this.activity = activity;
      this.message = message;
   }
}
