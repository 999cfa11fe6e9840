/*
 * Variant of OneKeyLoginPresenter that shows progress inside the login button rather than in a
 * progress dialog. showLoading loads a Lottie animation from a URL given by CheckStatHelper, plays
 * it, blanks the button text and disables the button; resetButton cancels and hides the animation,
 * restores the button text and re-enables it.
 */
package app.login2;

import android.view.View;

import app.loginpopup.CheckStatHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.kwai.kling.R;
import com.kwai.library.widget.gravityeffect.KwaiGravityEffectButton;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;

import util.ViewFinder;

public class OneKeyLoadingPresenter extends OneKeyLoginPresenter{
    public CheckStatHelper animationLoader;
    public LottieAnimationView progressBar;

    public OneKeyLoadingPresenter() {
        if (PatchProxy.applyVoid(this, OneKeyLoadingPresenter.class, "1")) {
            return;
        }
        animationLoader = new CheckStatHelper();
    }

    @Override
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, OneKeyLoadingPresenter.class, "2")) {
            return;
        }
        // The parent binds loginButton, which showLoading and resetButton use alongside
        // progressBar.
        super.doBindView(view);
        progressBar = (LottieAnimationView) ViewFinder.findView(view, R.id.login_progress_bar);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.applyVoid(this, OneKeyLoadingPresenter.class, "3")) {
            return;
        }
        progressBar.setAnimationFromUrl(animationLoader.getAnimationUrl(2));
        AnimationOptimizer.playAnimation(progressBar);
        // Below, loginButton is cast to a button type that takes text, so the view bound as
        // btn_onekey_login must be that type; resetButton casts it the same way.
        progressBar.setVisibility(View.VISIBLE);
        ((KwaiGravityEffectButton) loginButton).setText("");
        setButtonEnabled(false);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void resetButton() {
        if (PatchProxy.applyVoid(this, OneKeyLoadingPresenter.class, "4")) {
            return;
        }
        progressBar.cancelAnimation();
        progressBar.setVisibility(View.GONE);
        ((KwaiGravityEffectButton) loginButton).setText(2131839687);
        setButtonEnabled(true);
    }
}
