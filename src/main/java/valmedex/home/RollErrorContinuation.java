package valmedex.home;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.RollBean;

import kotlin.coroutines.Continuation;
import zh2.u0_2;

/**
 * Error counterpart of RollContinuation.
 */
public final class RollErrorContinuation<T> implements ph2.g_2 {
    public final wj2.j_2<RollBean> continuation;

    public RollErrorContinuation(wj2.j_2<? super RollBean> continuation) {
        this.continuation = (wj2.j_2<RollBean>) continuation;
    }

    @Override
    public void accept(Object o) {
        if (PatchProxy.applyVoidOneRefs((Throwable) o, this, RollErrorContinuation.class, "1")) {
            return;
        }
        Continuation continuation = this.continuation;
        u0_2.a_2 companion = u0_2.Companion;
        // The throwable is discarded and the continuation resumes with null, so callers see a
        // missing RollBean, not an exception.
        continuation.resumeWith(u0_2.constructor_impl(null));
    }
}
