/*
 * Animation listener attached to the gold coin Lottie view. Whether the animation ends or is
 * cancelled, it hides the gold coin through the presenter, unless PatchProxy handles the callback
 * first.
 */
package app.login.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.kwai.robust.PatchProxy;
import com.velbeno.login.userlogin.presenter.GoldCoinEncouragePresenter;

public final class GoldCoinAnimationListener extends AnimatorListenerAdapter {
    public final GoldCoinEncouragePresenter presenter;

    public GoldCoinAnimationListener(GoldCoinEncouragePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (PatchProxy.applyVoidOneRefs(animation, this, GoldCoinAnimationListener.class, "1")) {
            return;
        }
        // On a cancel, the platform also delivers onAnimationEnd, so hideGoldCoinView can run
        // twice for one animation.
        super.onAnimationCancel(animation);
        this.presenter.hideGoldCoinView();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (PatchProxy.applyVoidOneRefs(animation, this, GoldCoinAnimationListener.class, "2")) {
            return;
        }
        super.onAnimationEnd(animation);
        this.presenter.hideGoldCoinView();
    }
}
