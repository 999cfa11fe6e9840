package app.util3;

import com.velbeno.utility.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import annotations.n_2;

public final class ErrorLogger {
  @NotNull public static final ErrorLogger instance = new ErrorLogger();

  @n_2
  public static final void logThrowable(@Nullable Throwable e) {
    // The throwable, null included, goes straight to Log.logException.
    Log.logException(e);
  }
}
