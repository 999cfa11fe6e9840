/*
 * Static logging facade that forwards each call to the shared Logger2.logger instance. Debug-level
 * calls are dropped unless LogOptFlag.logOptFlag is non-zero, while every other level always
 * forwards.
 */
package app.utils;

import hi1.Logger2;
import app.startup2.LogOptFlag;

public class LogUtil2 {

   public static void logInfo(String message) {
      Logger2.logger.logInfo(message);
   }

   public static void logThrowable(Throwable throwable) {
      Logger2.logger.logThrowable(throwable);
   }

   public static void logWarning(String message) {
      Logger2.logger.logWarning(message);
   }

   public static void logError(String message) {
      Logger2.logger.logError(message);
   }

   public static void logDebug(String message) {
      // The flag is checked only after the caller has already built the message string.
      if (LogOptFlag.logOptFlag != 0) {
         Logger2.logger.logDebug(message);
      }

   }

   public static void logDebugTagged(String tag, String message) {
      if (LogOptFlag.logOptFlag != 0) {
         Logger2.logger.logDebugTagged(tag, message);
      }

   }

   public static void logInfoTagged(String tag, String message) {
      Logger2.logger.logInfoTagged(tag, message);
   }

   /**
    * Used by the other helpers in this package to report exceptions they catch, along with their
    * stack traces.
    */
   public static void logErrorWithThrowable(String tag, Throwable throwable) {
      Logger2.logger.logErrorWithThrowable(tag, throwable);
   }

   public static void logWarningTagged(String tag, String message) {
      Logger2.logger.logWarningTagged(tag, message);
   }

   public static void logVerboseTagged(String tag, String message) {
      Logger2.logger.logVerboseTagged(tag, message);
   }

}
