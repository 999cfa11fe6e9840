/*
 * Tightens a login layout's margins when small mode is switched on. The constructor's layout type
 * chooses which views change. One type adjusts the other-login-ways button, the container and the
 * user-info block. Another adjusts the one-key login root, the other-login-ways button and the
 * security phone text. Any other type, or a false argument, leaves the layout untouched, and
 * switching small mode off never restores the earlier margins.
 */
package app.login2;

import util.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import app.exception.AppContext;
import app.login.callback.LoginGoldCoinBasePresenter;
import device.DeviceUtils;

public final class LoginLayoutMarginAdjuster extends LoginGoldCoinBasePresenter {
    /**
     * Set once in the constructor and compared in setSmallMode against the two layout type values
     * that have branches.
     */
    public int layoutType;

    public LoginLayoutMarginAdjuster(int type) {
        // If PatchProxy handles construction, layoutType keeps its default of 0, which matches
        // neither branch, so setSmallMode then changes nothing.
        if (PatchProxy.applyVoidInt(LoginLayoutMarginAdjuster.class, "1", this, type)) {
            return;
        }
        this.layoutType = type;
    }

    @Override
    public void setSmallMode(boolean isSmallMode) {
        if (PatchProxy.applyVoidBoolean(LoginLayoutMarginAdjuster.class, "2", this, isSmallMode)) {
            return;
        }
        // Only the switch into small mode does any work; a false argument returns early and leaves
        // whatever margins are already set.
        if (!isSmallMode) {
            return;
        }
        if (layoutType == 2131559271) {
            View container = ViewFinder.findView(getRootView(), R.id.container);
            View btnOtherLoginView = ViewFinder.findView(getRootView(), R.id.btn_other_login_ways);
            ViewGroup.LayoutParams btnOtherLoginWaysLayoutParams = null;
            // Any view looked up here may be null. A null view leaves its params null, which fails
            // the instanceof test below, so that view is skipped.
            if (null != btnOtherLoginView) {
                btnOtherLoginWaysLayoutParams = btnOtherLoginView.getLayoutParams();
            }
            MarginLayoutParams btnOtherLoginLayoutParams = null;
            if (btnOtherLoginWaysLayoutParams instanceof MarginLayoutParams) {
                btnOtherLoginLayoutParams = (MarginLayoutParams) btnOtherLoginWaysLayoutParams;
            }

            if (null != btnOtherLoginLayoutParams) {
                // The bottom margin is a base dimension plus a second dimension on devices that
                // DeviceUtils does not report as a pad. With a base of 20px and an extra of 12px,
                // that gives 32px on a phone and 20px on a pad.
                btnOtherLoginLayoutParams.bottomMargin = AppContext.getDimensionPixelSize(2131165713);
                if (!DeviceUtils.isPad()) {
                    btnOtherLoginLayoutParams.bottomMargin = btnOtherLoginLayoutParams.bottomMargin
                            + AppContext.getDimensionPixelSize(2131165648);
                }

                // Setting the params again makes the view pick up the new margin on its next
                // layout.
                btnOtherLoginView.setLayoutParams(btnOtherLoginLayoutParams);
            }


            ViewGroup.LayoutParams containerLayoutParams = null;
            if (null != container) {
                containerLayoutParams = container.getLayoutParams();
            }
            MarginLayoutParams cl = null;
            if (containerLayoutParams instanceof MarginLayoutParams) {
                cl = (MarginLayoutParams) containerLayoutParams;
            }
            if (null != cl) {
                // The same dimension resource supplies the container's top margin here and the
                // user-info block's bottom margin below.
                cl.topMargin = AppContext.getDimensionPixelSize(2131165523);
                container.setLayoutParams(cl);
            }

            View ll_user_info_login = ViewFinder.findView(getRootView(), R.id.ll_user_info_login);

            ViewGroup.LayoutParams userInfoLoginLayoutParams = null;
            if (null != ll_user_info_login) {
                userInfoLoginLayoutParams = ll_user_info_login.getLayoutParams();
            }
            MarginLayoutParams userInfoLoginMaginLayoutParams = null;
            if (userInfoLoginLayoutParams instanceof MarginLayoutParams) {
                userInfoLoginMaginLayoutParams = (MarginLayoutParams) userInfoLoginLayoutParams;
            }

            if (null != ll_user_info_login && userInfoLoginMaginLayoutParams != null) {
                userInfoLoginMaginLayoutParams.bottomMargin = AppContext.getDimensionPixelSize(2131165523);
                ll_user_info_login.setLayoutParams(userInfoLoginMaginLayoutParams);
            }

        } else if (layoutType == 2131559270) {
            // In this branch the other-login-ways button gets a top margin rather than a bottom
            // margin, from a dimension that the first branch does not use.
            View oneKeyLoginRoot = ViewFinder.findView(getRootView(), R.id.one_key_login_root);
            View btnOtherLoginWaysView = ViewFinder.findView(getRootView(), R.id.btn_other_login_ways);
            View tvSecurityPhoneView = ViewFinder.findView(getRootView(), R.id.tv_security_phone);


            ViewGroup.LayoutParams oneKeyLoginRootLayoutParams = null;
            if (null != oneKeyLoginRoot) {
                oneKeyLoginRootLayoutParams = oneKeyLoginRoot.getLayoutParams();
            }
            MarginLayoutParams oneKeyLoginRootMarginLayoutParams = null;
            if (oneKeyLoginRootLayoutParams instanceof MarginLayoutParams) {
                oneKeyLoginRootMarginLayoutParams = (MarginLayoutParams) oneKeyLoginRootLayoutParams;
            }

            if (oneKeyLoginRootMarginLayoutParams != null) {
                // Same base-plus-non-pad-extra sum that the first branch applies to the
                // other-login-ways button, here applied to the one-key login root.
                oneKeyLoginRootMarginLayoutParams.bottomMargin = AppContext.getDimensionPixelSize(2131165713);
                if (!DeviceUtils.isPad()) {
                    oneKeyLoginRootMarginLayoutParams.bottomMargin = oneKeyLoginRootMarginLayoutParams.bottomMargin
                            + AppContext.getDimensionPixelSize(2131165648);
                }

                oneKeyLoginRoot.setLayoutParams(oneKeyLoginRootMarginLayoutParams);
            }

            ViewGroup.LayoutParams btnOtherLoginWaysLayoutParams = null;
            if (null != btnOtherLoginWaysView) {
                btnOtherLoginWaysLayoutParams = btnOtherLoginWaysView.getLayoutParams();
            }
            MarginLayoutParams btnOtherLoginLayoutParams = null;
            if (btnOtherLoginWaysLayoutParams instanceof MarginLayoutParams) {
                btnOtherLoginLayoutParams = (MarginLayoutParams) btnOtherLoginWaysLayoutParams;
            }

            if (btnOtherLoginLayoutParams != null) {
                // Only the top margin is replaced, so any bottom margin this button had keeps its
                // value.
                btnOtherLoginLayoutParams.topMargin = AppContext.getDimensionPixelSize(2131165717);
                btnOtherLoginWaysView.setLayoutParams(btnOtherLoginLayoutParams);
            }


            ViewGroup.LayoutParams securityPhoneLayoutParams = null;
            if (null != tvSecurityPhoneView) {
                securityPhoneLayoutParams = tvSecurityPhoneView.getLayoutParams();
            }
            MarginLayoutParams securityPhoneMargin = null;
            if (securityPhoneLayoutParams instanceof MarginLayoutParams) {
                securityPhoneMargin = (MarginLayoutParams) securityPhoneLayoutParams;
            }
            if (securityPhoneMargin != null) {
                // The security phone text ends with the same bottom margin that the first branch
                // gives the user-info block.
                securityPhoneMargin.bottomMargin = AppContext.getDimensionPixelSize(2131165523);
                tvSecurityPhoneView.setLayoutParams(securityPhoneMargin);
            }
        }
    }
}
