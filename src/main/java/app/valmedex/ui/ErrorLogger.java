package app.valmedex.ui;

import com.kwai.robust.PatchProxy;

import app.startup2.LogOptFlag;

/**
 * Error consumer that prints the stack trace only when LogOptFlag.logOptFlag is non-zero. Otherwise
 * errors are dropped.
 */
public final class ErrorLogger<T> implements io.reactivex.functions.Consumer {
  public static final ErrorLogger INSTANCE = new ErrorLogger();

  @Override
  public void accept(Object o) {
    Throwable throwable = (Throwable) o;
    if (!PatchProxy.applyVoidOneRefs(throwable, this, ErrorLogger.class, "1") && LogOptFlag.logOptFlag != 0) {
      throwable.printStackTrace();
    }
  }
}
