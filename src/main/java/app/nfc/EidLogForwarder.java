/*
 * Routes the card-reading SDK's log lines and exceptions into FaceLogger at info level, each with
 * a fixed prefix, and keeps a reference to the owning reader.
 */
package app.nfc;

import app.facerecognition.FaceLogger;

import com.eidlink.idocr.sdk.listener.EidLogCallBack;

public class EidLogForwarder implements EidLogCallBack {
   public final EidCardReader reader;

   @Override
   public void onLog(String s) {
      FaceLogger.logInfo("EidLogCallBack s = " + s);
   }

   @Override
   public void onException(Exception exception) {
      // Concatenation uses the exception's toString, so only its class and message are logged, not
      // the stack trace.
      FaceLogger.logInfo("EidLogCallBack exception = " + exception);
   }

   public EidLogForwarder(EidCardReader reader) {
      this.reader = reader;
   }
}
