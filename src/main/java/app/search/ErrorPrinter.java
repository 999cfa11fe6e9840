package app.search;

import com.kwai.robust.PatchProxy;

import app.startup2.LogOptFlag;

import io.reactivex.functions.Consumer;

public final class ErrorPrinter<T> implements Consumer {
  public static final ErrorPrinter INSTANCE = new ErrorPrinter();

  @Override
  public void accept(Object error) {
    Throwable throwable = (Throwable)error;
    if (PatchProxy.applyVoidOneRefs(throwable, this, ErrorPrinter.class, "1")) {
      return;
    }
    // Errors print only when logOptFlag is nonzero; otherwise they are dropped silently.
    if (LogOptFlag.logOptFlag != 0) {
      throwable.printStackTrace();
    }
  }
}
