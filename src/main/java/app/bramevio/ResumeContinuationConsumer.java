package app.bramevio;

import com.kwai.robust.PatchProxy;

/**
 * Passes each received value to continuation.resumeWith as a successful result (a Result's
 * success value is the value itself).
 */
public final class ResumeContinuationConsumer<T> implements io.reactivex.functions.Consumer {
    public final kotlinx.coroutines.CancellableContinuation<Object> continuation;

    public ResumeContinuationConsumer(kotlinx.coroutines.CancellableContinuation<Object> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(Object value) {
        if (PatchProxy.applyVoidOneRefs(value, this, ResumeContinuationConsumer.class, "1")) {
            return;
        }
        kotlin.coroutines.Continuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(value);
    }
}
