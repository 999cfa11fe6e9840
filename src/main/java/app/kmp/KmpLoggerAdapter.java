/*
 * Implements LogAppender by sending each record to LoggerHolder.logger under the module name
 * "KMP", with the domain and message passed through. It maps debug and info to matching calls, and
 * warning and error to logError.
 */
package app.kmp;

import app.logger.napi.LoggerHolder;

import com.kwai.kmp.internal.logger.Level;
import com.kwai.kmp.internal.logger.LogAppender;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KmpLoggerAdapter implements LogAppender {
   @NotNull
   public static final String moduleName = "KMP";
   @NotNull
   public static final Companion2 Companion = new Companion2((DefaultConstructorMarker)null);

   @Override
   @NotNull
   public Level minLevel() {
      // Returning DEBUG sets the lowest level this appender asks to receive.
      return Level.DEBUG;
   }

   @Override
   public void log(@NotNull Level level, @NotNull String domain, @NotNull String message) {
      Intrinsics.checkNotNullParameter(level, "level");
      Intrinsics.checkNotNullParameter(domain, "domain");
      Intrinsics.checkNotNullParameter(message, "message");
      // The switch has no case for other levels, so their records are dropped.
      switch(level) {
      case DEBUG:
         LoggerHolder.logger.logDebug(moduleName, domain, message);
         break;
      case INFO:
         LoggerHolder.logger.logInfo(moduleName, domain, message);
         break;
      case WARNING:
         // The bridge has no warn level: warnings go out as errors.
         LoggerHolder.logger.logError(moduleName, domain, message);
         break;
      case ERROR:
         LoggerHolder.logger.logError(moduleName, domain, message);
         break;
      default:
         break;
      }

   }

   /**
    * Companion2 has no members; the marker constructor ignores its argument.
    */
   public static final class Companion2 {
      public Companion2() {
      }

      public Companion2(DefaultConstructorMarker marker) {
      }
   }
}
