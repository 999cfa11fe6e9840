/*
 * Slides the top entrance panel up out of view while fading it out; the top panel registers it for
 * FirstSingletonHolder actions. PatchProxy is offered the call first under the top panel's key
 * "6". Only when it returns the PatchProxyResult.class sentinel does the local step run.
 * onMethodExit then closes that same key before Unit is returned.
 */
package valmedex.create.entrance2;

import android.animation.ObjectAnimator;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class HideEntranceListener implements Function1 {
    public final ValmeDexCreateEntranceTop entranceTop;

    public HideEntranceListener(ValmeDexCreateEntranceTop valmeDexCreateEntranceTop) {
        this.entranceTop = valmeDexCreateEntranceTop;
    }

    @Override
    public final Object invoke(Object obj) {
        ValmeDexCreateEntranceTop valmeDexCreateEntranceTop = this.entranceTop;
        FirstSingletonHolder firstSingletonHolder = (FirstSingletonHolder) obj;
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(valmeDexCreateEntranceTop, firstSingletonHolder, (Object) null, ValmeDexCreateEntranceTop.class, "6");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(firstSingletonHolder, "it");
        Objects.requireNonNull(valmeDexCreateEntranceTop);
        // When applyVoid returns true, a patch under key "4" has handled the hide and both
        // animators are skipped.
        if (!PatchProxy.applyVoid(valmeDexCreateEntranceTop, ValmeDexCreateEntranceTop.class, "4")) {
            // Both animators start together and last 500 ms, so the slide and the fade finish at
            // the same moment. The slide distance is the height read now: a 240 px panel moves
            // from translationY 0 to -240, while a panel with height 0 only fades. Visibility is
            // not touched, so the panel ends transparent and shifted up by its own height.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(valmeDexCreateEntranceTop.getRootView(), "translationY", new float[]{0.0f, -((float) valmeDexCreateEntranceTop.getRootView().getHeight())});
            ofFloat.setDuration(500);
            AnimationOptimizer.start(ofFloat);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(valmeDexCreateEntranceTop.getRootView(), "alpha", new float[]{1.0f, 0.0f});
            ofFloat2.setDuration(500);
            AnimationOptimizer.start(ofFloat2);
        }
        PatchProxy.onMethodExit(ValmeDexCreateEntranceTop.class, "6");
        return Unit.INSTANCE;
    }
}
