/*
 * Brings the top entrance panel back into view; the top panel registers it for
 * SecondSingletonHolder actions. PatchProxy may supply the result under key "5". Otherwise the
 * panel is made visible, reset to its hidden start state and animated down and in. onMethodExit
 * closes the key before Unit is returned. It restores both the parked state from setupViews and
 * the offset and transparency that HideEntranceListener leaves.
 */
package valmedex.create.entrance2;

import android.animation.ObjectAnimator;
import android.view.View;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ShowEntranceListener implements Function1 {
    public final ValmeDexCreateEntranceTop entranceTop;

    public ShowEntranceListener(ValmeDexCreateEntranceTop valmeDexCreateEntranceTop) {
        this.entranceTop = valmeDexCreateEntranceTop;
    }

    @Override
    public final Object invoke(Object obj) {
        ValmeDexCreateEntranceTop valmeDexCreateEntranceTop = this.entranceTop;
        SecondSingletonHolder secondSingletonHolder = (SecondSingletonHolder) obj;
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(valmeDexCreateEntranceTop, secondSingletonHolder, (Object) null, ValmeDexCreateEntranceTop.class, "5");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(secondSingletonHolder, "it");
        Objects.requireNonNull(valmeDexCreateEntranceTop);
        if (!PatchProxy.applyVoid(valmeDexCreateEntranceTop, ValmeDexCreateEntranceTop.class, "3")) {
            // The root must become VISIBLE because setupViews left it INVISIBLE.
            valmeDexCreateEntranceTop.getRootView().setVisibility(View.VISIBLE);
            View rootView = valmeDexCreateEntranceTop.getRootView();
            // Setting translation and alpha before the animators start makes the show begin from
            // the same place whatever state the panel was in. A 240 px panel jumps to translationY
            // -240 and alpha 0 first.
            rootView.setTranslationY(-(float) rootView.getHeight());
            rootView.setAlpha(0.0f);
            rootView.setVisibility(View.VISIBLE);
            // The slide and fade each last 500 ms and start together. The distance uses the height
            // read at this point, so a panel whose height is still 0 only fades in.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(valmeDexCreateEntranceTop.getRootView(), "translationY", new float[]{-(float) valmeDexCreateEntranceTop.getRootView().getHeight(), 0.0f});
            ofFloat.setDuration(500);
            AnimationOptimizer.start(ofFloat);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(valmeDexCreateEntranceTop.getRootView(), "alpha", new float[]{0.0f, 1.0f});
            ofFloat2.setDuration(500);
            AnimationOptimizer.start(ofFloat2);
        }
        PatchProxy.onMethodExit(ValmeDexCreateEntranceTop.class, "5");
        return Unit.INSTANCE;
    }
}
