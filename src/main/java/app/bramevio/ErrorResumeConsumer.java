/*
 * Reports an RxJava error to a waiting coroutine without failing it. The error is shown as a toast
 * when logErrors is set, then the continuation is resumed with null as its value instead of with
 * the error.
 */
package app.bramevio;

import app.valmedex.ValmeDexErrorKt;
import com.kwai.robust.PatchProxy;

public final class ErrorResumeConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * When true, each error is shown to the user through showErrorToast before the continuation
     * resumes.
     */
    public final boolean logErrors;
    public final kotlinx.coroutines.CancellableContinuation<Object> continuation;

    public ErrorResumeConsumer(boolean logErrors, kotlinx.coroutines.CancellableContinuation<Object> continuation) {
        this.logErrors = logErrors;
        this.continuation = continuation;
    }

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(error, this, ErrorResumeConsumer.class, "1")) {
            return;
        }
        if (this.logErrors) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(error);
            ValmeDexErrorKt.showErrorToast(error);
        }
        kotlin.coroutines.Continuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(null);
    }

}
