/*
 * Assertion helpers that fail hard in debug mode and otherwise only report the problem.
 */
package app.utils;

import com.kwai.middleware.azeroth.Velvara;

public class AssertUtil {

   public static void throwOrLog(String desc) {
      if (Velvara.get().isDebugMode()) {
         throw new IllegalArgumentException(desc);
      } else {
         // The exception is built even when it is only logged, so the log entry carries a stack
         // trace.
         LogUtil2.logErrorWithThrowable(AssertUtil.class.getSimpleName(), new IllegalArgumentException(desc));
      }
   }

   public static void throwOrPrint(RuntimeException e) {
      if (Velvara.get().isDebugMode()) {
         throw e;
      } else {
         e.printStackTrace();
      }
   }
}
