/*
 * RxJava error consumer that forwards a Throwable's message to a Kotlin String callback, turning a
 * failure into a plain text report for the caller.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;

public final class ErrorMessageConsumer<T> implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> errorCallback;

    @SuppressWarnings("unchecked")
    public ErrorMessageConsumer(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> function1) {
        this.errorCallback = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) function1;
    }

    @Override
    public void accept(Object o) {
        Throwable thr = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(thr, this, ErrorMessageConsumer.class, "1")) {
            return;
        }
        kotlin.jvm.functions.Function1<String, kotlin.Unit> function1 = this.errorCallback;
        String message = thr.getMessage();
        // getMessage may be null, so the callback always receives a non-null string, with "fail"
        // as the fallback.
        if (message == null) {
            message = "fail";
        }
        function1.invoke(message);
    }
}
