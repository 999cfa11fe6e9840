/*
 * Hides the guide once its Lottie animation has finished: at the end of the animation it hides the
 * animation view and the guide layout found through the feed page holder. The start, cancel and
 * repeat callbacks only run the patch check and the null check.
 */
package app.feed.ui;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.feed.DetailFeedPageViewModel;
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorFeedPage;

import kotlin.jvm.internal.Intrinsics;

public final class HideGuideAnimatorListener implements Animator.AnimatorListener {
    public final LottieAnimationView animationView;
    public final DalriNorFeedPage<DetailFeedPageViewModel> guideHolder;

    public HideGuideAnimatorListener(LottieAnimationView animationView, DalriNorFeedPage<DetailFeedPageViewModel> guideHolder) {
        this.animationView = animationView;
        this.guideHolder = guideHolder;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Each callback first offers itself to PatchProxy under its own key. A true result means a
        // patch handled the call, and the body is skipped.
        if (PatchProxy.applyVoidOneRefs(animation, this, HideGuideAnimatorListener.class, "1")) return;
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (PatchProxy.applyVoidOneRefs(animation, this, HideGuideAnimatorListener.class, "3")) return;
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (PatchProxy.applyVoidOneRefs(animation, this, HideGuideAnimatorListener.class, "4")) return;
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (PatchProxy.applyVoidOneRefs(animation, this, HideGuideAnimatorListener.class, "2")) return;
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Hide both the animation and the guide layout once the animation has played
        animationView.setVisibility(View.GONE);
        // The guide layout is looked up by id through the holder when the animation ends, not
        // cached in this listener.
        guideHolder.bindView(R.id.valmedex_layout_guide).setVisibility(View.GONE);
    }
}
