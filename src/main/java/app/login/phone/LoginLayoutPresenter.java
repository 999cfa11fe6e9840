/*
 * Resizes the login form rows to a fixed share of the screen once bound: doBindView looks up the
 * name and password lines, their dividers and the protocol view, and onBind passes each one
 * through adjustWidth.
 */
package app.login.phone;

import android.view.View;
import android.view.ViewGroup;

import app.context.AppContextHolder;
import app.upslide.UpSlideManager;
import util.DimensionUtils;
import util.ViewFinder;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

public class LoginLayoutPresenter extends PresenterV2 {
    public View protocolView;
    public View extraView;
    public View nameLine;
    public View nameDivider;
    public View passwordLine;
    public View passwordDivider;
    public LoginLayoutPresenter() {

    }

    @Override
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, LoginLayoutPresenter.class, "1")) {
            return;
        }
        this.nameLine = ViewFinder.find(view, R.id.login_name_line);
        this.nameDivider = ViewFinder.find(view, R.id.login_name_divier);
        this.passwordLine = ViewFinder.find(view, R.id.login_psd_line);
        this.passwordDivider = ViewFinder.find(view, R.id.login_psd_divider);
        this.protocolView = ViewFinder.find(view, R.id.login_protocol);
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, LoginLayoutPresenter.class, "2")) {
            return;
        }
        adjustWidth(this.nameLine);
        adjustWidth(this.nameDivider);
        adjustWidth(this.passwordLine);
        adjustWidth(this.passwordDivider);
        adjustWidth(this.protocolView);
    }

    public final void adjustWidth(View view) {
        // Null views are skipped, so a layout that lacks one of these rows still binds.
        if (PatchProxy.applyVoidOneRefs(view, this, LoginLayoutPresenter.class, "3") || view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is 72.4% of the screen width, cut down by the int cast: a screen 1080 px wide
        // gives 781 px (1080 × 0.724 = 781.92).
        layoutParams.width = (int) (DimensionUtils.getScreenWidth(AppContextHolder.appContext) * 0.724f);
        if (UpSlideManager.isUpSlideEnabled() && UpSlideManager.isLandscape()) {
            // With up-slide on in landscape, the screen height is used instead; for example, a
            // height of 720 px gives 521 px.
            layoutParams.width = (int) (DimensionUtils.getScreenHeight(AppContextHolder.appContext) * 0.724f);
        }
        // The layout params are set back on the view so that the new width is applied.
        view.setLayoutParams(layoutParams);
    }
}
