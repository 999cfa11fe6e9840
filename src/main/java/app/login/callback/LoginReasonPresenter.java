/*
 * Shows a full-size reason card behind the login page and fills it with images from the page's
 * LoginReasonModel. doBindView inserts the card into the root view, x() keeps the value E returns
 * for "LOGIN_PAGE_PARAMS", and K() binds the card's images and routes its small-mode changes to
 * onSmallModeChanged. K() uses backgroundView from doBindView and loginParams from x(), and stops
 * without effect when the params or their reason model are missing.
 */
package app.login.callback;

import android.view.View;
import android.view.ViewGroup;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.widget.cdn.KwaiCDNImageView;

import device.DeviceUtils;
import login.reason.LoginReasonCardView;
import login.reason.SmallModeCallback;
import loginmodel.LoginPageParams;
import loginparams.LoginReasonModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.exception.OrientationUtil;
import util.ViewFinder;

public class LoginReasonPresenter extends PresenterV2 {
    @Nullable
    public LoginPageParams loginParams;
    /**
     * Must be set by doBindView before K() runs, because K() uses it without a null check.
     */
    public LoginReasonCardView backgroundView;
    public ViewGroup loginRootView;
    /**
     * Forwards card small-mode changes to this presenter's onSmallModeChanged, so an override of
     * that method receives them.
     */
    @NotNull
    public SmallModeCallback smallModeListener;

    /**
     * An empty hook a subclass can override; it is called once from K() with the current mode and
     * afterwards through smallModeListener.
     */
    public void onSmallModeChanged(boolean smallMode) {
    }

    public LoginReasonPresenter() {
        if (PatchProxy.applyVoid(this, LoginReasonPresenter.class, "1")) {
            return;
        }
        smallModeListener =
                new SmallModeCallback() {
                    @Override
                    public void onSmallModeChanged(boolean smallMode) {
                        if (PatchProxy.applyVoidBoolean(getClass(), "1", this, smallMode)) {
                            return;
                        }
                        LoginReasonPresenter.this.onSmallModeChanged(smallMode);
                    }
                };
    }

    @Override
    public void x() {
        if (PatchProxy.applyVoid(this, LoginReasonPresenter.class, "2")) {
            return;
        }
        // A null value here makes K() return before touching the card.
        loginParams = (LoginPageParams) E("LOGIN_PAGE_PARAMS");
    }

    @Override
    public void K() {
        if (PatchProxy.applyVoid(this, LoginReasonPresenter.class, "3")) {
            return;
        }
        LoginPageParams loginPageParams = this.loginParams;
        if (loginPageParams == null) {
            return;
        }

        LoginReasonModel reasonModel = loginPageParams.mLoginReasonModel;
        if (reasonModel == null) {
            return;
        }

        // Binds the background and reason images of the card for the current orientation and language
        if (!PatchProxy.applyVoidOneRefs(reasonModel, backgroundView, LoginReasonCardView.class, "1")) {
            // Landscape selects the landscape background token; both logo images are bound in
            // either orientation, each with the English or the default token per
            // DeviceUtils.isEnglish().
            if (OrientationUtil.isLandscape()) {
                KwaiCDNImageView.bindCdnToken(backgroundView.background, reasonModel.getBgTokenLand());
            } else {
                KwaiCDNImageView.bindCdnToken(backgroundView.background, reasonModel.getBgToken());
            }
            KwaiCDNImageView.bindCdnToken(backgroundView.logoLand,
                    DeviceUtils.isEnglish() ? reasonModel.getReasonEnglishTokenLand()
                    : reasonModel.getReasonTokenLand());
            KwaiCDNImageView.bindCdnToken(backgroundView.logo,
                    DeviceUtils.isEnglish() ? reasonModel.getReasonEnglishToken() : reasonModel.getReasonToken());
            backgroundView.loginReasonBottomCard.setBackgroundResource(reasonModel.getBottomCardBg());
        }
        // The current mode is passed once before the callback is registered, so the hook sees the
        // starting state and not only later changes.
        onSmallModeChanged(backgroundView.getCurSmallMode());
        backgroundView.setSmallModeCallback(smallModeListener);
    }

    @Override
    public void doBindView(@NotNull View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, LoginReasonPresenter.class, "4")) {
            return;
        }
        ViewGroup rootGroup = (ViewGroup) ViewFinder.findById(rootView, R.id.root_view);
        if (rootGroup == null) {
            return;
        }
        this.loginRootView = rootGroup;

        LoginReasonCardView bgView = new LoginReasonCardView(rootView.getContext());
        bgView.setId(R.id.login_reason_bg);
        // Removing an earlier card with the same id keeps a repeated bind from stacking two cards
        // in the root.
        View bgViewTemp = loginRootView.findViewById(R.id.login_reason_bg);
        if (bgViewTemp != null) {
            loginRootView.removeView(bgViewTemp);
        }
        // Index 0 places the card beneath every other child, so it draws as the page background
        // and fills the root in both directions.
        loginRootView.addView(bgView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backgroundView = bgView;
    }
}
