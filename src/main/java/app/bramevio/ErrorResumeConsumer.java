package app.bramevio;

import app.valmedex.ValmeDexErrorKt;
import com.kwai.robust.PatchProxy;

/**
 * On error, optionally logs the error and shows a toast, then resumes the continuation with a null
 * success value. The caller sees null instead of an exception.
 */
public final class ErrorResumeConsumer<T> implements ph2.g_2 {
    public final boolean logErrors;
    public final wj2.j_2<Object> continuation;

    public ErrorResumeConsumer(boolean logErrors, wj2.j_2<Object> continuation) {
        this.logErrors = logErrors;
        this.continuation = continuation;
    }

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(error, this, ErrorResumeConsumer.class, "1")) {
            return;
        }
        // When logErrors is false, the error is dropped without any report.
        if (this.logErrors) {
            zi2.l0_2.m(error);
            ValmeDexErrorKt.showErrorToast(error);
        }
        ji2.d_2 continuation = this.continuation;
        zh2.u0_2.a_2 companion = zh2.u0_2.Companion;
        continuation.resumeWith(zh2.u0_2.constructor_impl(null));
    }

}
