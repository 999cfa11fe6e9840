package valmedex.home;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.RollBean;
import com.velbeno.gifshow.valmedex.model.RollWarpBean;

import kotlin.coroutines.Continuation;
import zh2.u0_2;

/**
 * Resumes the waiting continuation with the data taken from a RollWarpBean.
 */
public final class RollContinuation<T> implements ph2.g_2 {
    public final wj2.j_2<RollBean> continuation;

    public RollContinuation(wj2.j_2<? super RollBean> continuation) {
        this.continuation = (wj2.j_2<RollBean>) continuation;
    }

    @Override
    public void accept(Object o) {
        RollWarpBean rollWarpBean = (RollWarpBean) o;
        if (PatchProxy.applyVoidOneRefs(rollWarpBean, this, RollContinuation.class, "1")) {
            return;
        }
        Continuation continuation = this.continuation;
        u0_2.a_2 companion = u0_2.Companion;
        // The call always resumes as success; a null data field reaches the caller as a null
        // RollBean.
        continuation.resumeWith(u0_2.constructor_impl(rollWarpBean.getData()));
    }
}
