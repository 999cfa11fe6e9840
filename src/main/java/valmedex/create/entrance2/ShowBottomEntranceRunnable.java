/*
 * Slides the bottom entrance panel up into place from one panel height below while fading it in,
 * with both animators running 500 ms side by side.
 */
package valmedex.create.entrance2;

import android.animation.ObjectAnimator;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;

public final class ShowBottomEntranceRunnable implements Runnable {
    public final ValmeDexCreateEntranceBottom entranceBottom;

    public ShowBottomEntranceRunnable(ValmeDexCreateEntranceBottom valmeDexCreateEntranceBottom) {
        this.entranceBottom = valmeDexCreateEntranceBottom;
    }

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, ShowBottomEntranceRunnable.class, "1")) {
            // The start state is applied before the animators begin, so no frame shows the panel
            // at its final spot. For example, a 300 px panel is set to translationY 300 and alpha
            // 0, then animates to 0 and 1. If applyVoid returns true, a patch has replaced this
            // step and nothing here runs.
            this.entranceBottom.getRootView().setTranslationY((float) this.entranceBottom.getRootView().getHeight());
            this.entranceBottom.getRootView().setAlpha(0.0f);
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.entranceBottom.getRootView(), "translationY", new float[]{(float) this.entranceBottom.getRootView().getHeight(), 0.0f});
            ofFloat.setDuration(500);
            AnimationOptimizer.start(ofFloat);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.entranceBottom.getRootView(), "alpha", new float[]{0.0f, 1.0f});
            ofFloat2.setDuration(500);
            AnimationOptimizer.start(ofFloat2);
        }
    }
}
