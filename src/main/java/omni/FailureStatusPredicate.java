package omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import yi2.l_2;

import zi2.l0_2;

/**
 * A shared stateless predicate that returns Boolean isFailureStatus for a ValmeDexWorkItem. Passing
 * any other type throws ClassCastException.
 */
public final class FailureStatusPredicate implements l_2 {
    public static final FailureStatusPredicate INSTANCE = new FailureStatusPredicate();

    @Override
    public final Object invoke(Object o) {
        ValmeDexWorkItem it = (ValmeDexWorkItem) o;
        // The patch is looked up under OmniTaskItemProcessor's key "10", so that key must not be
        // reused there.
        Object proxyResult = PatchProxy.applyOneRefsWithListener(it, null, OmniTaskItemProcessor.class, "10");
        boolean isFailure;
        if (proxyResult != PatchProxyResult.class) {
            isFailure = (Boolean) proxyResult;
        } else {
            l0_2.p(it, "it");
            isFailure = it.isFailureStatus();
            PatchProxy.onMethodExit(OmniTaskItemProcessor.class, "10");
        }
        return isFailure;
    }
}
