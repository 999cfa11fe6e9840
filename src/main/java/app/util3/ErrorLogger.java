/*
 * Gives callers a static entry point that passes a throwable, which may be null, straight to the
 * utility Log.logException.
 */
package app.util3;

import com.velbeno.utility.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

public final class ErrorLogger {
  @NotNull public static final ErrorLogger instance = new ErrorLogger();

  @JvmStatic
  public static final void logThrowable(@Nullable Throwable e) {
    Log.logException(e);
  }
}
