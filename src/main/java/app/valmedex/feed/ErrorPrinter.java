package app.valmedex.feed;

import app.startup2.LogOptFlag;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class ErrorPrinter<T> implements Consumer {

    public static final ErrorPrinter INSTANCE = new ErrorPrinter();

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Throwable it = (Throwable) obj;
        if (PatchProxy.applyVoidOneRefs(it, this, ErrorPrinter.class, "1")) {
            return;
        }
        // Stack traces are printed only when LogOptFlag.logOptFlag is nonzero. Otherwise the error is
        // dropped silently.
        if (LogOptFlag.logOptFlag != 0) {
            it.printStackTrace();
        }
    }
}
