/*
 * Places the login screen's logo, one-key login block and other-ways button as fractions of the
 * screen size. K() runs three steps in order: the logo's top margin, then the bottom margin of
 * either the login root or the other-ways button, then the root's width. bottomAligned picks which
 * view gets the bottom margin, compactLayout shrinks that margin, and fullWidth turns the width
 * step on.
 */
package login.ui;

import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.context.AppContextHolder;
import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import util.DimensionUtils;
import util.ViewFinder;

public class LoginLayoutPresenter extends PresenterV2 {
    public View appLogoView;
    public View oneKeyLoginRoot;
    public View otherLoginWaysView;

    public boolean bottomAligned = false;
    public boolean compactLayout = false;
    public boolean fullWidth = true;

    public LoginLayoutPresenter(boolean bottomAligned) {
        this(bottomAligned, false, true);
    }

    public LoginLayoutPresenter(boolean bottomAligned, boolean compactLayout, boolean fullWidth) {
        this.bottomAligned = bottomAligned;
        this.compactLayout = compactLayout;
        this.fullWidth = fullWidth;
    }

    @Override
    public void doBindView(View view) {
        appLogoView = ViewFinder.findView(view, R.id.iv_app_logo);
        oneKeyLoginRoot = ViewFinder.findView(view, R.id.one_key_login_root);
        otherLoginWaysView = ViewFinder.findView(view, R.id.btn_other_login_ways);
    }

    @Override
    public void K() {
        updateLogoTopMargin();
        updateBottomPosition();
        adjustHeight();
    }

    private void updateLogoTopMargin() {
        // A missing logo skips this step, and the cast below requires the logo's params to be
        // ConstraintLayout params.
        if (appLogoView == null) return;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) appLogoView.getLayoutParams();
        // On a 2000 px tall screen this gives (int)(2000 × 0.082) = 164 px; the cast truncates
        // toward zero.
        params.topMargin = (int) (DimensionUtils.getScreenHeight(AppContextHolder.context) * 0.082f);

        appLogoView.setLayoutParams(params);
    }

    private void updateBottomPosition() {
        if (bottomAligned) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) oneKeyLoginRoot.getLayoutParams();
            // Compact layout uses 13.9% of the screen height instead of 16.4%, so a 2000 px screen
            // gets 278 px instead of 328 px.
            if (compactLayout) {
                params.bottomMargin = (int) (DimensionUtils.getScreenHeight(AppContextHolder.context) * 0.139f);
            } else {
                params.bottomMargin = (int) (DimensionUtils.getScreenHeight(AppContextHolder.context) * 0.164f);
            }
            oneKeyLoginRoot.setLayoutParams(params);
        } else {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) otherLoginWaysView.getLayoutParams();
            params.bottomMargin = (int) (DimensionUtils.getScreenHeight(AppContextHolder.context) * 0.164f);
            otherLoginWaysView.setLayoutParams(params);
        }
    }

    private void adjustHeight() {
        // With fullWidth false the root keeps its width; otherwise the width becomes 72.4% of the
        // screen width, so 1080 px gives (int)781.92 = 781 px.
        if (!fullWidth) return;

        ViewGroup.LayoutParams params = oneKeyLoginRoot.getLayoutParams();
        params.width = (int) (DimensionUtils.getScreenWidth(AppContextHolder.context) * 0.724f);
        oneKeyLoginRoot.setLayoutParams(params);
    }
}
