/*
 * Hides an AssetsCountBarComponent's root view once an animation it listens to has finished. A
 * Robust patch is checked first and can take over the whole callback, in which case the root view
 * is left untouched.
 */
package telronia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.item.AssetsCountBarComponent;

import kotlin.jvm.internal.Intrinsics;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    public final AssetsCountBarComponent owner;

    public HideOnAnimationEndListener(AssetsCountBarComponent owner) {
        this.owner = owner;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        if (PatchProxy.applyVoidOneRefs(animation, this, HideOnAnimationEndListener.class, "1")) {
            return;
        }
        // Throws before the view is touched if a null animation is passed.
        Intrinsics.checkNotNullParameter(animation, "animation");
        // GONE, so the bar also gives up its layout space.
        this.owner.getRootView().setVisibility(View.GONE);
    }
}
