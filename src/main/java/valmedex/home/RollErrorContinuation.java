/*
 * Error-side counterpart to RollContinuation: any Throwable from the Rx source resumes the same
 * kind of continuation with null instead of an exception.
 */
package valmedex.home;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.RollBean;

import kotlin.coroutines.Continuation;
import kotlin.Result;

public final class RollErrorContinuation<T> implements io.reactivex.functions.Consumer {
    public final kotlinx.coroutines.CancellableContinuation<RollBean> continuation;

    public RollErrorContinuation(kotlinx.coroutines.CancellableContinuation<? super RollBean> continuation) {
        this.continuation = (kotlinx.coroutines.CancellableContinuation<RollBean>) continuation;
    }

    @Override
    public void accept(Object o) {
        if (PatchProxy.applyVoidOneRefs((Throwable) o, this, RollErrorContinuation.class, "1")) {
            return;
        }
        Continuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        // The error itself is discarded, so the suspended caller cannot tell a failure from a null
        // RollBean delivered by RollContinuation.
        continuation.resumeWith(null);
    }
}
