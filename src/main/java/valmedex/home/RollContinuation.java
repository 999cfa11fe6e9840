/*
 * Bridges an Rx success callback to a suspended coroutine: each RollWarpBean resumes the stored
 * CancellableContinuation with the bean's RollBean data.
 */
package valmedex.home;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.RollBean;
import com.velbeno.gifshow.valmedex.model.RollWarpBean;

import kotlin.coroutines.Continuation;
import kotlin.Result;

public final class RollContinuation<T> implements io.reactivex.functions.Consumer {
    public final kotlinx.coroutines.CancellableContinuation<RollBean> continuation;

    public RollContinuation(kotlinx.coroutines.CancellableContinuation<? super RollBean> continuation) {
        // The wider ? super RollBean type is cast unchecked to RollBean so the field can hold a
        // single concrete type.
        this.continuation = (kotlinx.coroutines.CancellableContinuation<RollBean>) continuation;
    }

    @Override
    public void accept(Object o) {
        RollWarpBean rollWarpBean = (RollWarpBean) o;
        if (PatchProxy.applyVoidOneRefs(rollWarpBean, this, RollContinuation.class, "1")) {
            return;
        }
        Continuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        // The data value is handed to resumeWith directly, so a null getData() resumes the
        // coroutine with null.
        continuation.resumeWith(rollWarpBean.getData());
    }
}
