/*
 * Applies small-mode margins to the one-key login layout and reports a spacing height read once in
 * the constructor. setSmallMode(true) changes the margins of the login root, the other-ways button
 * and the last-login-source label. Each view is looked up under A() and skipped when it is missing
 * or lacks margin params. setSmallMode(false) changes nothing, and getSpaceHeight() returns the
 * cached spacing.
 */
package login.ui;

import android.view.View;
import android.view.ViewGroup;
import app.exception.AppContext;
import app.login.callback.LoginGoldCoinBasePresenter;
import com.kwai.kling.R;
import util.ViewFinder;
import device.DeviceUtils;

public final class OneKeyLoginMarginAdjuster extends LoginGoldCoinBasePresenter {
    /**
     * Fixed at construction, and getSpaceHeight() returns it unchanged.
     */
    public int spacing;

    public OneKeyLoginMarginAdjuster() {
        spacing = AppContext.getDimensionPixelSize(2131165706);
    }

    @Override
    public void setSmallMode(boolean small) {
        if (!small) return;

        View rootView = ViewFinder.findView(A(), R.id.one_key_login_root);
        // A null view or non-margin params give null, because null is never an instance of
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams rootParams = (rootView == null ? null : rootView.getLayoutParams()) instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) (rootView == null ? null : rootView.getLayoutParams())) : null;
        if (rootParams != null) {
            rootParams.bottomMargin = AppContext.getDimensionPixelSize(2131165713);
            // The second dimension is added only on devices where isSpecialDevice() is false.
            if (!DeviceUtils.isSpecialDevice()) {
                rootParams.bottomMargin += AppContext.getDimensionPixelSize(2131165648);
            }
            rootView.setLayoutParams(rootParams);
        }

        View otherWaysView = ViewFinder.findView(A(), R.id.btn_other_login_ways);

        ViewGroup.MarginLayoutParams otherParams = (otherWaysView == null ? null : otherWaysView.getLayoutParams()) instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) (otherWaysView == null ? null : otherWaysView.getLayoutParams())) : null;
        if (otherParams != null) {
            otherParams.topMargin = AppContext.getDimensionPixelSize(2131165523);
            otherWaysView.setLayoutParams(otherParams);
        }

        View tvSource = ViewFinder.findView(A(), R.id.tv_last_login_source);
        ViewGroup.MarginLayoutParams tvSourceParams = (tvSource == null ? null : tvSource.getLayoutParams()) instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) (tvSource == null ? null : tvSource.getLayoutParams())) : null;
        if (tvSourceParams != null) {
            // The label's bottom margin and the button's top margin share one dimension, so
            // changing that value moves both.
            tvSourceParams.bottomMargin = AppContext.getDimensionPixelSize(2131165523);
            tvSource.setLayoutParams(tvSourceParams);
        }
    }

    @Override
    public int getSpaceHeight() {
        return spacing;
    }
}
