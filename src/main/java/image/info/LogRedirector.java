/*
 * Routes the image library's log calls into ImageBaseLogger: ERROR, WARN and INFO go to the
 * matching methods, and any other level goes to d. Messages containing "Finalized without closing"
 * are dropped entirely.
 */
package image.info;

public class LogRedirector implements com.velbeno.image.common.log.Log.LogHandler {
   @Override
   public void log(com.velbeno.image.common.log.Log.LEVEL level, String tag, String message, Throwable throwable) {
      // A null message throws NullPointerException here, before any level is checked.
      if (!message.contains("Finalized without closing")) {
         switch (level) {
            case ERROR:
               ImageBaseLogger.getInstance().error(tag, message, throwable);
               return;
            case WARN:
               ImageBaseLogger.getInstance().warn(tag, message, throwable);
               return;
            case INFO:
               ImageBaseLogger.getInstance().i(tag, message, throwable);
               return;
            default:
               ImageBaseLogger.getInstance().d(tag, message, throwable);
         }
      }

   }
}
