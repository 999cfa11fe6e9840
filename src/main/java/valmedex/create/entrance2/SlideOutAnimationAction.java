/*
 * Reacts to a FirstSingletonHolder event by sliding the owner's root view down while fading it
 * out. invoke first offers the call to PatchProxy with "33", and a result other than
 * PatchProxyResult.class is cast to Unit and returned. Otherwise the event must be non-null, and
 * the two animations start only when PatchProxy.applyVoid with "19" returns false.
 */
package valmedex.create.entrance2;

import android.animation.ObjectAnimator;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class SlideOutAnimationAction implements kotlin.jvm.functions.Function1 {

    public final ValmeDexCreateEntranceBottom owner;

    @Override
    public final Object invoke(Object event) {
        ValmeDexCreateEntranceBottom bottom = this.owner;
        valmedex.create.entrance2.FirstSingletonHolder holder = (valmedex.create.entrance2.FirstSingletonHolder) event;
        Object patched = PatchProxy.applyTwoRefsWithListener(bottom, holder, (Object) null, ValmeDexCreateEntranceBottom.class, "33");
        Unit result;
        if (patched != PatchProxyResult.class) {
            result = (Unit) patched;
        } else {
            Intrinsics.checkNotNullParameter(holder, "it");
            Objects.requireNonNull(bottom);
            if (!PatchProxy.applyVoid(bottom, ValmeDexCreateEntranceBottom.class, "19")) {
                // slide the bottom view down by its height while fading it out
                ObjectAnimator translation = ObjectAnimator.ofFloat(bottom.getRootView(), "translationY",
                        new float[]{0.0F, bottom.getRootView().getHeight()});
                // The end offset is read from getHeight() at call time, so a root that has not
                // been laid out yet (height 0) only fades. For a 300 px tall root, both animators
                // run over 500 ms: translationY moves from 0 to 300 while alpha goes from 1 to 0.
                translation.setDuration(500L);
                AnimationOptimizer.start(translation);
                ObjectAnimator fade = ObjectAnimator.ofFloat(bottom.getRootView(), "alpha", new float[]{1.0F, 0.0F});
                fade.setDuration(500L);
                AnimationOptimizer.start(fade);
            }
            result = Unit.INSTANCE;
            // The exit call for "33" runs on every unpatched call, whether or not the animations
            // were started.
            PatchProxy.onMethodExit(ValmeDexCreateEntranceBottom.class, "33");
        }
        return result;
    }

    public SlideOutAnimationAction(ValmeDexCreateEntranceBottom owner) {
        super();
        this.owner = owner;
    }
}
