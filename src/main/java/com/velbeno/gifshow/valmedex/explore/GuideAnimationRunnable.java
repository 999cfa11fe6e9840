/*
 * A Runnable that hides the left tab guide only if the given Lottie view is still animating when
 * it runs. If playback has already stopped, it does nothing. The view and the fragment are fixed
 * when the Runnable is built.
 */
package com.velbeno.gifshow.valmedex.explore;

import com.airbnb.lottie.LottieAnimationView;
import com.kwai.robust.PatchProxy;

public final class GuideAnimationRunnable implements Runnable {
    public final /* synthetic */ ValmeDexExploreFragment fragment;

    public final /* synthetic */ LottieAnimationView view;

    public GuideAnimationRunnable(LottieAnimationView lottieAnimationView, ValmeDexExploreFragment valmeDexExploreFragment) {
        this.view = lottieAnimationView;
        this.fragment = valmeDexExploreFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, GuideAnimationRunnable.class, "1")) {
            return;
        }
        if (this.view.isAnimating()) {
            this.fragment.hideLeftTabGuide();
        }
    }
}
