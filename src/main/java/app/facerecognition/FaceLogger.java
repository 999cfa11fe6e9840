/*
 * Static helpers that log under the "face_recognition" tag. reportException calls an exception
 * handler by reflection and swallows anything it throws. reportFaceError logs and reports a new
 * FaceRecognitionCaughtException only when analytics reporting is switched on.
 */
package app.facerecognition;

import verification.VerifyExtras;

import com.kwai.middleware.facerecognition.FaceRecognitionCaughtException;
import com.velbeno.utility.KLogger;

import app.startup2.LogOptFlag;
import reflect.FieldReader;

public class FaceLogger {
   public static void logInfo(String msg) {
      KLogger.info("face_recognition", msg);
   }

   public static void logError(String msg, Throwable e) {
      KLogger.error("face_recognition", msg, e);
   }

   public static void reportException(Exception e) {
      try {
         // Because the lookup is by class and method name, a missing class or method throws here
         // and is caught instead of reaching the caller.
         FieldReader.invokeStaticMethod("com.velbeno.gifshow.log.utils.ExceptionHandler", "handleCaughtException", e);
      } catch (Throwable ex) {
         // The stack trace is printed only when LogOptFlag.logOptFlag is non-zero.
         if (LogOptFlag.logOptFlag != 0) {
            ex.printStackTrace();
         }
      }
   }


   public static void reportFaceError(@androidx.annotation.NonNull String msg, VerifyExtras analytics) {
      // A null analytics object, or a reportFlag of 0, means nothing is logged or reported.
      if (analytics != null && analytics.reportFlag.get() != 0) {
         FaceRecognitionCaughtException exception = new FaceRecognitionCaughtException(msg);
         logError(msg, exception);
         reportException(exception);
      }

   }
}
