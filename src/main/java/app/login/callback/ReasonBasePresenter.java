/*
 * Base presenter that shows a login reason banner. doInject fetches the optional login page
 * params. doBindView finds the reason container and decides from the screen height whether the
 * compact layout applies. onBind then, when the params carry a valid reason model, shows the
 * container, binds its logo and background images from CDN tokens, and calls showCompactLayout for
 * short screens. showCompactLayout is empty here.
 */
package app.login.callback;

import android.app.Activity;
import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.widget.cdn.KwaiCDNImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.exception.AppContext;
import device.DeviceUtils;
import loginmodel.LoginPageParams;
import loginparams.LoginReasonModel;
import login4.LoginReasonChecker;
import util.DimensionUtils;

public class ReasonBasePresenter extends PresenterV2 {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @Nullable
    public LoginPageParams loginParams;

    @Nullable
    public View reasonContainer;
    public View tipView;
    public View secondaryView;
    /**
     * Set only in doBindView and never cleared, so once true it stays true.
     */
    public boolean compactLayout;

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    public ReasonBasePresenter() {
    }

    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, ReasonBasePresenter.class, "1")) {
            return;
        }
        // injectNullable lets the params be absent, and in that case onBind returns early.
        this.loginParams = (LoginPageParams) injectNullable("LOGIN_PAGE_PARAMS");
    }

    @Override
    public void doBindView(@NotNull View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, ReasonBasePresenter.class, "2")) {
            return;
        }
        this.reasonContainer = rootView.findViewById(R.id.account_login_reason_container);
        Activity activity = getActivity();
        // Without an activity, compactLayout stays false.
        if (activity == null) {
            return;
        }
        // Screens at most 667dp tall use the compact layout.
        int screenHeight = DimensionUtils.getScreenHeight(activity);
        // A zero screen height falls back to the display height plus the navigation bar height.
        // For example, 2200px plus 140px gives 2340px; at a density of 3, 667dp is about 2001px,
        // so that screen is not compact.
        if (screenHeight == 0) {
            screenHeight = DimensionUtils.getDisplayHeight(activity) + DimensionUtils.getNavigationBarHeight(activity);
        }
        if (screenHeight <= AppContext.dpToPx(667.0F)) {
            this.compactLayout = true;
        }
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, ReasonBasePresenter.class, "3")) {
            return;
        }
        LoginPageParams loginPageParams = this.loginParams;
        if (loginPageParams == null) {
            return;
        }
        LoginReasonModel reasonModel = loginPageParams.mLoginReasonModel;
        if (reasonModel == null || !LoginReasonChecker.isLoginReasonValid(loginPageParams)) {
            return;
        }
        View view = this.reasonContainer;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            // The English logo token is used when the device language is English. The reason and
            // background views must be CDN image views for these casts.
            KwaiCDNImageView.bindCdnToken((KwaiCDNImageView) view.findViewById(R.id.reason), DeviceUtils.isEnglish() ? reasonModel.getDialogLogoEnglishToken() : reasonModel.getDialogLogoToken());
            KwaiCDNImageView.bindCdnToken((KwaiCDNImageView) view.findViewById(R.id.background), reasonModel.getDialogBgToken());
        }
        // This runs only after the reason checks pass, and it runs even when the container was not
        // found.
        if (this.compactLayout) {
            showCompactLayout();
        }
    }

    public void showCompactLayout() {
    }
}
