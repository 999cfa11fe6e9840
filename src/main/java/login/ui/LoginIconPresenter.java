/*
 * Fills the login icon from session state. K() first sets a placeholder chosen by the last
 * third-party platform. It then either binds the session's CDN icon URLs or falls back to
 * iconProvider's URI, and finally sets the content description. The constructor flag decides
 * whether the stored URLs need a phone-number match before they are used.
 */
package login.ui;

import android.view.View;
import app.account.AccountPreferences;
import device.DeviceUtils;
import app.loginpopup.CheckStatHelper;
import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.image.callercontext.CallerContext;
import util.CollectionUtils;
import util.StringUtils2;
import util.ViewFinder;
import kcmp.tag.ValueRef;
import loginmodel.LoginPageParams;
import login4.OperatorLogin;
import session.SessionStore;
import session.keys.SessionKeys;

import java.util.List;

public class LoginIconPresenter extends PresenterV2 {

    public ValueRef<LoginPageParams> loginParams;

    public KwaiImageView loginIcon;
    public boolean useLastUserIcon;

    public CheckStatHelper iconProvider = new CheckStatHelper();
    public LoginIconPresenter(boolean useLastUserIcon) {
        this.useLastUserIcon = useLastUserIcon;
    }

    @Override
    public void doBindView(View rootView) {
        loginIcon = (KwaiImageView) ViewFinder.findView(rootView, R.id.login_icon);
    }

    @Override
    public void x() {
        loginParams = H("LOGIN_PAGE_PARAMS");
    }

    @Override
    public void K() {
        if (loginIcon != null) {
            List<CDNUrl> icons = SessionStore.getList(SessionKeys.LOGIN_ICON_URLS);

            // placeholder depends on the last third-party login platform
            switch (AccountPreferences.getLastThirdPlatform()) {
                case 6:
                    loginIcon.setPlaceHolderImage(2131233697);
                    break;
                case 7:
                    loginIcon.setPlaceHolderImage(2131233698);
                    break;
                case 8:
                    loginIcon.setPlaceHolderImage(R.drawable.qq_login_icon_new);
                    break;
                case 10:
                    loginIcon.setImageURI(iconProvider.getIconUri());
                    break;
                // Any other platform value leaves the placeholder as it was.
                default:
            }

            // An empty URL list falls back to iconProvider's URI; the placeholder chosen above
            // stays under whichever image is applied.
            if (CollectionUtils.isEmpty(icons)) {
                loginIcon.setImageURI(iconProvider.getIconUri());

            } else {
                CallerContext.Builder builder = CallerContext.newBuilder();
                builder.setBiz(":kl-features:account-system");
                CallerContext callerContext = builder.build();
                // With useLastUserIcon set, the stored icons are shown only when the operator's
                // pre-fetched number passes matchesWildcard against the saved LastUserPhoneNum;
                // otherwise the generic icon from iconProvider is used.
                if (useLastUserIcon) {
                    String lastMobile = OperatorLogin.getPrePhone();
                    String prefLastMobile = AccountPreferences.prefs.getString("LastUserPhoneNum", "");
                    if (DeviceUtils.matchesWildcard(lastMobile, prefLastMobile)) {
                        // The array is sized to the list, so toArray fills that array itself; the
                        // caller context tags the load with the account-system biz string.
                        loginIcon.bindUrls((CDNUrl[]) icons.toArray(new CDNUrl[icons.size()]), callerContext);
                    } else {
                        loginIcon.setImageURI(iconProvider.getIconUri());
                    }
                } else {
                    loginIcon.bindUrls((CDNUrl[]) icons.toArray(new CDNUrl[icons.size()]), callerContext);
                }
            }

            String iconName = SessionStore.getIconName();
            // With an empty name the content description is left as it was.
            if (!StringUtils2.isEmpty(iconName)) {
                loginIcon.setContentDescription(iconName);
            }
        }
    }
}
