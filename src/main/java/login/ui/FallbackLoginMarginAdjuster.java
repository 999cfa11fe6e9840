/*
 * Tightens the login layout when small mode is switched on. The one-key login root, the other-ways
 * button and the last-login-source label each get margins from dimension lookups. Each view is
 * looked up again under A() on every call and is skipped if it is missing or its layout params are
 * not margin params. Switching small mode off returns at once and leaves earlier margins as they
 * were.
 */
package login.ui;

import android.view.View;
import android.view.ViewGroup;
import app.exception.AppContext;
import app.login.callback.LoginReasonPresenter;
import com.kwai.kling.R;
import util.ViewFinder;
import device.DeviceUtils;

public final class FallbackLoginMarginAdjuster extends LoginReasonPresenter {

    @Override
    public void onSmallModeChanged(boolean small) {
        if (!small) return;

        View rootView = ViewFinder.findView(A(), R.id.one_key_login_root);
        // A null view and non-margin params both yield null here, since null is never an instance
        // of anything, so the block below is skipped.
        ViewGroup.MarginLayoutParams rootParams = (rootView == null ? null : rootView.getLayoutParams()) instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) (rootView == null ? null : rootView.getLayoutParams())) : null;
        if (rootParams != null) {
            rootParams.bottomMargin = AppContext.getDimensionPixelSize(2131165713);
            // Non-special devices get the two dimensions summed, for example 40 px plus 16 px
            // gives a 56 px bottom margin; special devices keep the first value alone.
            if (!DeviceUtils.isSpecialDevice()) {
                rootParams.bottomMargin += AppContext.getDimensionPixelSize(2131165648);
            }
            rootView.setLayoutParams(rootParams);
        }

        View otherWaysView = ViewFinder.findView(A(), R.id.btn_other_login_ways);

        ViewGroup.MarginLayoutParams otherParams = (otherWaysView == null ? null : otherWaysView.getLayoutParams()) instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) (otherWaysView == null ? null : otherWaysView.getLayoutParams())) : null;
        if (otherParams != null) {
            // The button's top margin and the label's bottom margin below use the same dimension,
            // so changing that value moves both.
            otherParams.topMargin = AppContext.getDimensionPixelSize(2131165523);
            otherWaysView.setLayoutParams(otherParams);
        }

        View tvSource = ViewFinder.findView(A(), R.id.tv_last_login_source);
        ViewGroup.MarginLayoutParams tvSourceParams = (tvSource == null ? null : tvSource.getLayoutParams()) instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) (tvSource == null ? null : tvSource.getLayoutParams())) : null;
        if (tvSourceParams != null) {
            tvSourceParams.bottomMargin = AppContext.getDimensionPixelSize(2131165523);
            tvSource.setLayoutParams(tvSourceParams);
        }
    }
}
