/*
 * Predicate over pairs that is true when a pair's first element equals the lifecycle captured at
 * construction.
 */
package app.valmedex.component;

import androidx.lifecycle.Lifecycle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleMatcher implements Function1<Pair<?, ?>, Boolean> {
    public final Lifecycle lifecycle;

    public LifecycleMatcher(Lifecycle lifecycle2) {
        this.lifecycle = lifecycle2;
    }

    @Override
    public final Boolean invoke(Pair<?, ?> obj) {
        Lifecycle lifecycle2 = lifecycle;
        Pair pair2 = obj;
        // PatchProxy keys this on FenmeRexModel.class with id 37; a non-sentinel result is
        // returned in place of the comparison.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(lifecycle2, pair2, null, FenmeRexModel.class, "37");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Boolean) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(pair2, "pair");
        // areEqual compares with equals and tolerates nulls, so a pair whose first element is null
        // matches only a null lifecycle.
        boolean matches = Intrinsics.areEqual(pair2.getFirst(), lifecycle2);
        PatchProxy.onMethodExit(FenmeRexModel.class, "37");
        return matches;
    }
}
