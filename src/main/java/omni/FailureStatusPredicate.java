/*
 * Kotlin Function1 singleton for passing a work-item failure test wherever a lambda is expected; a
 * PatchProxy hook can supply the answer instead.
 */
package omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * A shared stateless predicate that returns Boolean isFailureStatus for a ValmeDexWorkItem. Passing
 * any other type throws ClassCastException.
 */
public final class FailureStatusPredicate implements Function1<Object, Boolean> {
    public static final FailureStatusPredicate INSTANCE = new FailureStatusPredicate();

    @Override
    public final Boolean invoke(Object o) {
        ValmeDexWorkItem it = (ValmeDexWorkItem) o;
        // The hook is registered under OmniTaskItemProcessor's class and key "10", not under this
        // class.
        Object proxyResult = PatchProxy.applyOneRefsWithListener(it, null, OmniTaskItemProcessor.class, "10");
        boolean isFailure;
        if (proxyResult != PatchProxyResult.class) {
            isFailure = (Boolean) proxyResult;
        } else {
            Intrinsics.checkNotNullParameter(it, "it");
            isFailure = it.isFailureStatus();
            // Runs only on the unpatched path, after isFailureStatus has returned.
            PatchProxy.onMethodExit(OmniTaskItemProcessor.class, "10");
        }
        return isFailure;
    }
}
