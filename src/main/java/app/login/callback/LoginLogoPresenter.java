/*
 * Presenter that sets the full-screen login logo image. doInject pulls the login page params from
 * the injection context. onBind finds the logo view and loads a URL supplied by a PatchProxy hook,
 * or else one of two fixed URLs chosen by whether the theme is dark.
 */
package app.login.callback;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.image.KwaiImageView;

import app.loginpopup.CheckStatHelper;
import loginmodel.LoginPageParams;
import theme.ThemeHelper;

public class LoginLogoPresenter extends PresenterV2 {
    public LoginPageParams loginParams;

    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, LoginLogoPresenter.class, "1")) {
            return;
        }
        this.loginParams = (LoginPageParams) inject("LOGIN_PAGE_PARAMS");
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, LoginLogoPresenter.class, "2")) {
            return;
        }
        // The found view is cast to the app's image view class, so full_screen_login_logo must be
        // of that type; when the view is missing, no image is set.
        SimpleDraweeView fullScreenLoginLogo = (KwaiImageView) getRootView().findViewById(R.id.full_screen_login_logo);
        // This helper instance serves only as the PatchProxy target for the logo URL lookup.
        CheckStatHelper checkStatHelper = new CheckStatHelper();
        if (fullScreenLoginLogo != null) {
            // Picks the dark or light logo unless a patch supplies the URL.
            Object apply = PatchProxy.apply(checkStatHelper, CheckStatHelper.class, "3");
            fullScreenLoginLogo.setImageURI(apply != PatchProxyResult.class ? (String) apply
                    : ThemeHelper.isDark() ? "https://images.example/net_icon/login_start_logo_new_dark.webp"
                    : "https://images.example/net_icon/login_start_logo_new.webp");
        }
    }
}
