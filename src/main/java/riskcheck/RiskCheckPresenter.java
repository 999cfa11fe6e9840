/*
 * Drives the screen shown while an account risk check runs. Once the views are bound, it starts an
 * animation and posts a CheckStartTask two seconds later, which sends the request with the
 * injected fragment and check params. CheckResultCallback then either returns the result or shows
 * the error state. The result goes back to the caller as an OK activity result carrying the
 * CheckResult under a fixed extra key.
 */
package riskcheck;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import util.StringUtils2;
import util.ViewFinder;

import app.exception.AppContext;
import app.exception.DisposableUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import accountmodel.CheckResult;

import riskparams.AccountCheckParams;

import login3.RiskRequester;

import app.loginpopup.CheckStatHelper;

/**
 * 风控检测过程界面展示
 */
public class RiskCheckPresenter extends PresenterV2 {

    /**
     * Key under which the caller supplies the AccountCheckParams for injection.
     */
    private static final String KEY_ACCOUNT_CHECK_PARAMS = "KEY_ACCOUNT_CHECK_PARAMS";
    /**
     * Intent extra key under which the CheckResult is returned to the caller.
     */
    private static final String KEY_RISK_CHECKING_RESULT =
        "KEY_RISK_CHECKING_RESULT";

    /**
     * Set in doInject and read by CheckStartTask, so injection must happen before the delayed
     * start runs.
     */
    public Fragment fragment;

    public AccountCheckParams accountCheckParams;

    public RiskRequester riskRequester;

    public TextView descText;

    public TextView descText2;

    public CheckStatHelper checkHelper;

    public LottieAnimationView lottieView;

    public RiskCheckPresenter() {
        checkHelper = new CheckStatHelper();
        riskRequester = new RiskRequester();
    }

    @Override
    public void doBindView(View rootView) {
        lottieView = (LottieAnimationView) ViewFinder.find(rootView, R.id.loading_lottie_view);
        descText = (TextView) ViewFinder.find(rootView, R.id.dec_text);
        descText2 = (TextView) ViewFinder.find(rootView, R.id.dec_text2);
        lottieView.setAnimationFromUrl("https://cdn.example/net_icon/check_risk_st.json");
        // The delay gives the start animation time to show; CheckStartTask checks the activity
        // again because it may have closed by then.
        rootView.postDelayed(new CheckStartTask(this), 2000);
    }

    /**
     * Switches to the error state: moves the main text down 10dp, sets the error text and
     * animation, and shows the detail line only when a message is given, so an empty message
     * leaves that line as it was.
     */
    public void showError(String errorMessage) {
        ((ViewGroup.MarginLayoutParams)descText.getLayoutParams()).topMargin = AppContext.dpToPx(10);
        descText.setText(2131842018);
        playAnimation("https://cdn.example/net_icon/check_risk_e.json");
        if (!StringUtils2.isEmpty(errorMessage)) {
            descText2.setVisibility(View.VISIBLE);
            descText2.setText(errorMessage);
        }
    }

    /**
     * Reached from the request callback and from the delayed timer, so it returns quietly if the
     * activity is null or already finishing; this also stops a second call from setting the result
     * twice.
     */
    public final void finishWithResult(CheckResult checkResult) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_RISK_CHECKING_RESULT, checkResult);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void doInject() {
        accountCheckParams = (AccountCheckParams) injectParam(KEY_ACCOUNT_CHECK_PARAMS);
        fragment = (Fragment) inject("FRAGMENT");
    }


    @Override
    public void onDestroy() {
        // Stops the risk request's subscription when the presenter is destroyed.
        DisposableUtil.disposeQuietly(riskRequester.disposable);
    }

    /**
     * Empty URLs and an unbound view are ignored. Otherwise the view is reset, given the new URL
     * and played once.
     */
    public final void playAnimation(String animationUrl) {
        if (StringUtils2.isEmpty(animationUrl)) {
            return;
        }
        if (lottieView != null) {
            lottieView.clearAnimation();
            lottieView.setAnimationFromUrl(animationUrl);
            // 默认不循环播放，只播一遍
            lottieView.setRepeatCount(0);
            // The listener shows the view when playback starts and removes itself when it ends, so
            // repeated calls do not pile up listeners.
            lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // 动画结束后移除监听
                    lottieView.removeAnimatorListener(this);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    lottieView.setVisibility(View.VISIBLE);
                }
            });
            lottieView.setFailureListener(LottieErrorReporter.INSTANCE);
            com.kwai.performance.overhead.battery.animation.AnimationOptimizer.playAnimation(lottieView);
        }
    }
}
