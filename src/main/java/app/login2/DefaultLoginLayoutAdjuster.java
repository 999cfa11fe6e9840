/*
 * Compacts the login screen by giving four views the same top margin, read from one dimension
 * resource: the one-key login button, the other-login view, the third-party login layout and the
 * protocol text. Each view's layout params are changed in place and then set back on the view.
 */
package app.login2;

import android.view.View;
import android.view.ViewGroup;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import app.exception.AppContext;
import app.login.callback.ReasonBasePresenter;

public final class DefaultLoginLayoutAdjuster extends ReasonBasePresenter {
    @Override
    public void showCompactLayout() {
        // When PatchProxy reports that it handled this call, the method returns without touching
        // any view.
        if (PatchProxy.applyVoid(this, DefaultLoginLayoutAdjuster.class, "1")) {
            return;
        }

        View view = getRootView();

        // This view, the other-login view and the protocol view must exist in the root layout,
        // because their params are read without a null check.
        View oneKeyLogin = view.findViewById(R.id.btn_onekey_login);
        ViewGroup.LayoutParams params = oneKeyLogin.getLayoutParams();
        ViewGroup.MarginLayoutParams p = null;
        // Margins can only be set through MarginLayoutParams; for any other params type this view
        // keeps its current margin.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            p = (ViewGroup.MarginLayoutParams) params;
        }
        if (p != null) {
            p.topMargin = AppContext.getDimensionPixelSize(2131165523);
            // Passing the params back to the view is what makes the changed margin take effect on
            // the next layout pass.
            oneKeyLogin.setLayoutParams(p);
        }

        View mLoginOthersView = view.findViewById(R.id.other_login_view);
        ViewGroup.LayoutParams mLoginOthersViewParams = mLoginOthersView.getLayoutParams();
        ViewGroup.MarginLayoutParams mLoginOthersViewLayoutParams = null;
        if (mLoginOthersViewParams instanceof ViewGroup.MarginLayoutParams) {
            mLoginOthersViewLayoutParams = (ViewGroup.MarginLayoutParams) mLoginOthersViewParams;
        }
        if (mLoginOthersViewLayoutParams != null) {
            mLoginOthersViewLayoutParams.topMargin = AppContext.getDimensionPixelSize(2131165523);
            mLoginOthersView.setLayoutParams(mLoginOthersViewLayoutParams);
        }

        // Unlike the other three views, this layout may be absent from the root view, in which
        // case it is skipped.
        View thirdLoginLayout = view.findViewById(R.id.third_login_layout);
        if (thirdLoginLayout != null) {
            ViewGroup.LayoutParams thirdLoginLayoutParams = thirdLoginLayout.getLayoutParams();
            ViewGroup.MarginLayoutParams thirdLoginLayoutMarginParams = null;
            if (thirdLoginLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                thirdLoginLayoutMarginParams = (ViewGroup.MarginLayoutParams) thirdLoginLayoutParams;
            }
            if (thirdLoginLayoutMarginParams != null) {
                thirdLoginLayoutMarginParams.topMargin = AppContext.getDimensionPixelSize(2131165523);
                thirdLoginLayout.setLayoutParams(thirdLoginLayoutMarginParams);
            }
        }

        View mLoginProtocolView = view.findViewById(R.id.login_protocol);
        ViewGroup.LayoutParams mLoginProtocolViewParams = mLoginProtocolView.getLayoutParams();
        ViewGroup.MarginLayoutParams mLoginProtocolViewMarginParams = null;
        if (mLoginProtocolViewParams instanceof ViewGroup.MarginLayoutParams) {
            mLoginProtocolViewMarginParams = (ViewGroup.MarginLayoutParams) mLoginProtocolViewParams;
        }
        if (mLoginProtocolViewMarginParams != null) {
            mLoginProtocolViewMarginParams.topMargin = AppContext.getDimensionPixelSize(2131165523);
            mLoginProtocolView.setLayoutParams(mLoginProtocolViewMarginParams);
        }
    }
}
