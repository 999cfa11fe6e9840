/*
 * Sets up and starts the bottom bar's sweeping marquee image. The image is moved left by one
 * container width and sized 120 dp wide and as tall as the container. An AnimatorSet is then
 * built, stored in the BottomBarComponent's animator field and started through resumeAnimator. It
 * reads the container's current width and height, which are 0 if the container has not been laid
 * out yet.
 */
package app.valmedex.feedshare;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import app.exception.AppContext;

import kotlin.jvm.internal.Intrinsics;

public final class MarqueeAnimationStarter implements Runnable {
    public final FrameLayout $container;
    public final ImageView $marqueeView;
    public final BottomBarComponent this$0;

    public MarqueeAnimationStarter(ImageView imageView, FrameLayout frameLayout, BottomBarComponent bottomBarComponent) {
        this.$marqueeView = imageView;
        this.$container = frameLayout;
        this.this$0 = bottomBarComponent;
    }

    @Override
    public final void run() {
        AnimatorSet animatorSet;
        if (!PatchProxy.applyVoid(this, MarqueeAnimationStarter.class, "1")) {
            // For a container 1000 px wide, the image starts at translationX -1000.
            this.$marqueeView.setTranslationX(-((float) this.$container.getWidth()));
            ImageView imageView = this.$marqueeView;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            FrameLayout frameLayout = this.$container;
            layoutParams.width = AppContext.dpToPx(120.0f);
            layoutParams.height = frameLayout.getHeight();
            imageView.setLayoutParams(layoutParams);
            BottomBarComponent bottomBarComponent = this.this$0;
            ImageView imageView2 = this.$marqueeView;
            Intrinsics.checkNotNull(imageView2);
            // The start is read back from the view, so the animator gets the value just set.
            float translationX = this.$marqueeView.getTranslationX();
            Objects.requireNonNull(bottomBarComponent);
            // Key "9" lets PatchProxy supply the whole AnimatorSet in place of the default built
            // below.
            Object applyObjectFloat = PatchProxy.applyObjectFloat(BottomBarComponent.class, "9", bottomBarComponent, imageView2, translationX);
            if (applyObjectFloat != PatchProxyResult.class) {
                animatorSet = (AnimatorSet) applyObjectFloat;
            } else {
                // One pass takes 3000 ms. An INFINITE repeat count makes it loop.
                ObjectAnimator duration = ObjectAnimator.ofFloat(imageView2, "translationX", translationX, -translationX).setDuration(3000L);
                duration.setRepeatCount(ValueAnimator.INFINITE);
                ObjectAnimator duration2 = ObjectAnimator.ofFloat(imageView2, "alpha", 1.0f, 1.0f).setDuration(3000L);
                duration.setRepeatCount(ValueAnimator.INFINITE);
                AnimatorSet animatorSet2 = new AnimatorSet();
                // playSequentially runs the sweep first and the alpha animator after it.
                animatorSet2.playSequentially(duration, duration2);
                animatorSet = animatorSet2;
            }
            // resumeAnimator takes no argument, so the new set is handed over only through this
            // field, set just before it.
            bottomBarComponent.animator = animatorSet;
            this.this$0.resumeAnimator();
        }
    }
}
