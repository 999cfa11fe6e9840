/*
 * Sets up the login page title bar. initParams pulls the fragment, source page and page params
 * from injection and doBindView finds the bar; both must run before onBind, which uses them.
 * onBind either gives the bar a fixed background or pushes it below the status bar, then either
 * hides the left button or makes it a close button handled by a BackClickListener.
 */
package app.login2;

import android.view.View;
import android.view.ViewGroup;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.widget.KwaiActionBar;
import com.velbeno.login.userlogin.fragment.LoginFragment;
import com.velbeno.login.util.LoginPageLauncher;

import loginmodel.LoginPageParams;

import util.DimensionUtils;
import util.ViewFinder;

public class LoginTitleBarPresenter extends PresenterV2 {

    public LoginFragment loginFragment;
    /**
     * Picked by the constructor; the no-argument constructor passes false.
     */
    public boolean statusBarPadding = false;

    public KwaiActionBar titleBar;

    public LoginPageLauncher.FromPage fromPage;
    public LoginPageParams loginParams;

    public LoginTitleBarPresenter() {
        this(false);
    }

    public LoginTitleBarPresenter(boolean statusBarPadding) {
        // When PatchProxy handles the call, the rest is skipped and the flag keeps its false
        // default.
        if (PatchProxy.applyVoidBoolean(LoginTitleBarPresenter.class, "1", this, statusBarPadding)) {
            return;
        }
        this.statusBarPadding = statusBarPadding;
    }

    @Override
    public void initParams() {
        if (PatchProxy.applyVoid(this, LoginTitleBarPresenter.class, "2")) {
            return;
        }
        loginFragment = (LoginFragment) injectReference("FRAGMENT");
        fromPage = (LoginPageLauncher.FromPage) inject("KEY_LOGIN_FROM_PAGE");
        loginParams = (LoginPageParams) inject("LOGIN_PAGE_PARAMS");
    }

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, LoginTitleBarPresenter.class, "3")) {
            return;
        }
        titleBar = (KwaiActionBar) ViewFinder.findView(rootView, R.id.title_root);
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, LoginTitleBarPresenter.class, "4")) {
            return;
        }
        if (!statusBarPadding) {
            titleBar.setBackgroundResource(2131104393);
        } else {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) titleBar.getLayoutParams();
            // The height is added to the current margin, so a second onBind adds it again.
            layoutParams.topMargin += DimensionUtils.getStatusBarHeight(getActivity());
            titleBar.setLayoutParams(layoutParams);
        }
        // Only a page that is both embedded and the entry page shows no left button; every other
        // combination gets the close icon.
        if (LoginPageLauncher.isEmbedded(loginParams) && LoginPageLauncher.isEntryPage(fromPage)) {
            if (titleBar.getLeftButton() != null) {
                titleBar.getLeftButton().setVisibility(View.GONE);
            }
        } else {
            titleBar.setLeftIcon(R.drawable.common_nav_close_black)
                    .setLeftClickListener(new BackClickListener(this));
        }
    }

}
