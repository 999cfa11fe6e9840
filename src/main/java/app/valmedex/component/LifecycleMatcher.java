package app.valmedex.component;

import androidx.lifecycle.Lifecycle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import yi2.l_2;

import zh2.m0_2;

import zi2.l0_2;

/**
 * Predicate over pairs. It returns true when the pair's first element matches the Lifecycle
 * captured at construction.
 */
public final class LifecycleMatcher implements l_2 {
    public final Lifecycle lifecycle;

    public LifecycleMatcher(Lifecycle lifecycle2) {
        this.lifecycle = lifecycle2;
    }

    @Override
    public final Object invoke(Object obj) {
        Lifecycle lifecycle2 = lifecycle;
        m0_2 pair2 = (m0_2) obj;
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(lifecycle2, pair2, null, FenmeRexModel.class, "37");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Boolean) applyTwoRefsWithListener;
        }
        l0_2.p(pair2, "pair");
        // Only the first element is compared, and the second is ignored.
        boolean matches = l0_2.g(pair2.getFirst(), lifecycle2);
        PatchProxy.onMethodExit(FenmeRexModel.class, "37");
        return matches;
    }
}
