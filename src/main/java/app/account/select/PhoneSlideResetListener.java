/*
 * Restores a phone row's remove area when its SlidingLayout resets: bottomLayout returns to
 * WRAP_CONTENT width, removeButton to the user_slide_reset_rbw pixel width, and the button's tag
 * and label are reset. Unless PatchProxy takes the call, this runs on every reset.
 */
package app.account.select;

import android.view.ViewGroup;
import com.kwai.kling.R;

import app.account.select.PhoneListAdapter.PhoneItemPresenter;
import app.exception.AppContext;

import com.kwai.robust.PatchProxy;
import com.velbeno.login.authorization.slide.AuthHorizontalSlideView;

import slidelayout.SlidingLayout;

public final class PhoneSlideResetListener implements AuthHorizontalSlideView.SlideResetCallback {
    public final PhoneItemPresenter presenter;

    public PhoneSlideResetListener(PhoneItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSlideReset(SlidingLayout slidingLayout) {
        PhoneItemPresenter presenter = this.presenter;
        if (!PatchProxy.applyVoidOneRefs(
                slidingLayout, presenter, PhoneItemPresenter.class, "7")) {
            // 控制两个 View 的宽度
            ViewGroup.LayoutParams lp2 = presenter.bottomLayout.getLayoutParams();
            // Layout params are reassigned only when the width differs, because setLayoutParams
            // requests a new layout pass.
            if (lp2.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                lp2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                presenter.bottomLayout.setLayoutParams(lp2);
            }
            int rbw = AppContext.getDimensionPixelSize(R.dimen.user_slide_reset_rbw);
            ViewGroup.LayoutParams lp3 = presenter.removeButton.getLayoutParams();
            // The width is read in pixels on each reset and compared against the button's current
            // width.
            if (lp3.width != rbw) {
                lp3.width = rbw;
                presenter.removeButton.setLayoutParams(lp3);
            }

            // 还原中删除按钮的状态
            presenter.removeButton.setTag(false);
            // With the tag set to Boolean false above, this label reset means the next swipe
            // starts from the same state.
            presenter.removeButton.setText(R.string.user_slide_reset_remove_button);
        }
    }
}
