/*
 * Resizes the app logo image to 146 by 73 dp through dpToPx in K(), after doBindView has looked
 * the logo up in the bound view.
 */
package login.ui;

import android.view.View;
import android.view.ViewGroup;
import app.exception.AppContext;
import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.widget.cdn.KwaiCDNImageView;
import util.ViewFinder;

public class AppLogoPresenter extends PresenterV2 {

    public KwaiCDNImageView appLogoImage;

    @Override
    public void doBindView(View rootView) {
        appLogoImage = (KwaiCDNImageView) ViewFinder.findView(rootView, R.id.iv_app_logo);
    }

    @Override
    public void K() {
        // The logo is optional in the layout; when it is absent the size change is skipped.
        if (appLogoImage != null) {
            ViewGroup.LayoutParams iconLayoutParams = this.appLogoImage.getLayoutParams();
            iconLayoutParams.width = AppContext.dpToPx(146.0F);
            iconLayoutParams.height = AppContext.dpToPx(73.0F);
            this.appLogoImage.setLayoutParams(iconLayoutParams);
        }
    }
}
