/*
 * Adjusts the margins of a login layout once small mode is turned on, picking the views to change
 * by the layout type passed at construction. One type moves the other-login-ways button, the
 * container and the user-info block. The other moves the one-key login root, the other-login-ways
 * button and the security phone text. For a type matching neither branch, or when small mode is
 * off, nothing changes. Leaving small mode does not undo margins set here.
 */
package app.login2;

import util.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import app.exception.AppContext;
import app.login.callback.LoginReasonPresenter;
import device.DeviceUtils;

public final class LoginLayoutMarginAdjuster2 extends LoginReasonPresenter {
    /**
     * Fixed at construction. It is read only in onSmallModeChanged to choose between the two
     * branches.
     */
    public int layoutType;

    public LoginLayoutMarginAdjuster2(int type) {
        // When PatchProxy takes over the constructor, layoutType stays 0, and onSmallModeChanged
        // then falls through both branches without changing anything.
        if (PatchProxy.applyVoidInt(LoginLayoutMarginAdjuster2.class, "1", this, type)) {
            return;
        }
        this.layoutType = type;
    }

    @Override
    public void onSmallModeChanged(boolean isSmallMode) {
        if (PatchProxy.applyVoidBoolean(LoginLayoutMarginAdjuster2.class, "2", this, isSmallMode)) {
            return;
        }
        // The method acts only on entering small mode; it returns early on false, so earlier
        // margins remain in place.
        if (!isSmallMode) {
            return;
        }
        if (layoutType == 2131559271) {
            View container = ViewFinder.findView(getRootView(), R.id.container);
            View btnOtherLoginView = ViewFinder.findView(getRootView(), R.id.btn_other_login_ways);
            ViewGroup.LayoutParams btnOtherLoginWaysLayoutParams = null;
            // Each lookup may return null. A null view keeps its params null, the instanceof check
            // fails on null, and so that view is left alone.
            if (null != btnOtherLoginView) {
                btnOtherLoginWaysLayoutParams = btnOtherLoginView.getLayoutParams();
            }
            MarginLayoutParams btnOtherLoginLayoutParams = null;
            if (btnOtherLoginWaysLayoutParams instanceof MarginLayoutParams) {
                btnOtherLoginLayoutParams = (MarginLayoutParams) btnOtherLoginWaysLayoutParams;
            }

            if (null != btnOtherLoginLayoutParams) {
                // The base bottom margin gets an extra dimension added unless DeviceUtils reports
                // a pad. For example, a base of 16px and an extra of 10px give 26px on a phone and
                // 16px on a pad.
                btnOtherLoginLayoutParams.bottomMargin = AppContext.getDimensionPixelSize(2131165713);
                if (!DeviceUtils.isPad()) {
                    btnOtherLoginLayoutParams.bottomMargin = btnOtherLoginLayoutParams.bottomMargin
                            + AppContext.getDimensionPixelSize(2131165648);
                }

                // Reassigning the params is what makes the view lay out again with the new margin.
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
                // The container's top margin comes from the same dimension used for the user-info
                // block's bottom margin further down.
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

            // Both the view and its margin params must be present before the bottom margin is
            // written.
            if (null != ll_user_info_login && userInfoLoginMaginLayoutParams != null) {
                userInfoLoginMaginLayoutParams.bottomMargin = AppContext.getDimensionPixelSize(2131165523);
                ll_user_info_login.setLayoutParams(userInfoLoginMaginLayoutParams);
            }
        } else if (layoutType == 2131559270) {
            // This branch works on the one-key login root instead of the container and on the
            // security phone text instead of the user-info block.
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
                // The one-key login root gets the same base-plus-non-pad-extra bottom margin that
                // the first branch gives the other-login-ways button.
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
                // Here the other-login-ways button's top margin changes, using a dimension found
                // only in this branch, and its bottom margin is left as it was.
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
                // Same bottom-margin dimension that the first branch gives the user-info block.
                securityPhoneMargin.bottomMargin = AppContext.getDimensionPixelSize(2131165523);
                tvSecurityPhoneView.setLayoutParams(securityPhoneMargin);
            }
        }
    }
}
