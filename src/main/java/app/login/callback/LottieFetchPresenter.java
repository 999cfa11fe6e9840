/*
 * Specializes the captcha presenter so the fetch-code button shows a Lottie animation instead of
 * its label while a request is loading. It binds the animation view and the label after the
 * parent's binding, keeps the label's enabled state matching the button, resets the button to a
 * fixed string resource and has isResend() test for that same string. moveProtocolToBottom is
 * overridden to do nothing.
 */
package app.login.callback;

import android.view.View;
import android.widget.TextView;

import app.exception.AppContext;
import com.airbnb.lottie.LottieAnimationView;
import com.kwai.kling.R;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.login.userlogin.presenter.LoginCaptchaPresenter;

import util.ViewFinder;

public class LottieFetchPresenter extends LoginCaptchaPresenter {
    public LottieAnimationView fetchProgressBar;
    public TextView fetchButtonText;

    @Override
    public boolean isResend() {
        // Any result other than PatchProxyResult.class from PatchProxy is returned in place of the
        // text check below.
        Object result = PatchProxy.apply(this, LottieFetchPresenter.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result).booleanValue();
        }
        // After resetFetchCodeButton has run the text matches this string, so this returns true
        // until the text is changed again.
        return this.fetchCodeText.getText().equals(getString(2131828560));
    }

    @Override
    public void resetFetchCodeButton() {
        if (!PatchProxy.applyVoid(this, LottieFetchPresenter.class, "3")) {
            this.fetchCodeText.setText(2131828560);
            this.fetchCodeText.setEnabled(true);
            this.fetchCodeText.setTextColor(AppContext.getColor(2131103152));
        }
    }

    @Override
    public void moveProtocolToBottom() {
    }

    @Override
    public void setFetchCodeButtonEnabled(boolean enabled) {
        if (!PatchProxy.applyVoidBoolean(LottieFetchPresenter.class, "5", this, enabled)) {
            // The parent updates the button itself; the label is then enabled or disabled to
            // match.
            super.setFetchCodeButtonEnabled(enabled);
            this.fetchButtonText.setEnabled(enabled);
        }
    }

    @Override
    public void doBindView(View rootView) {
        if (!PatchProxy.applyVoidOneRefs(rootView, this, LottieFetchPresenter.class, "1")) {
            // super runs first so the parent's views are bound before these two are looked up;
            // setLoadingState and setFetchCodeButtonEnabled use both of them.
            super.doBindView(rootView);
            this.fetchProgressBar = (LottieAnimationView) ViewFinder.findById(rootView, R.id.fetch_progress_bar);
            this.fetchButtonText = (TextView) ViewFinder.findById(rootView, R.id.fetch_btn_text);
        }
    }

    @Override
    public void setLoadingState(boolean loadingState) {
        if (!PatchProxy.applyVoidBoolean(LottieFetchPresenter.class, "2", this, loadingState)) {
            super.setLoadingState(loadingState);
            // While loading, the label gives way to the animation loaded from getAnimationUrl(2).
            // Otherwise the animation is hidden and the label shown again.
            if (loadingState) {
                // lottieResources is a parent field; the animation is set from the URL again each
                // time loading starts.
                this.fetchProgressBar.setAnimationFromUrl(lottieResources.getAnimationUrl(2));
                AnimationOptimizer.playAnimation(this.fetchProgressBar);
                this.fetchProgressBar.setVisibility(View.VISIBLE);
                this.fetchButtonText.setVisibility(View.GONE);
                return;
            }
            this.fetchProgressBar.cancelAnimation();
            this.fetchProgressBar.setVisibility(View.GONE);
            this.fetchButtonText.setVisibility(View.VISIBLE);
        }
    }
}
