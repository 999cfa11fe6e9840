/*
 * Picks one of three login layouts in a fixed order: phone number, then kwai account, then normal.
 * It writes the chosen type string into a shared holder and configures the presenter's views for
 * that mode. The phone mode is handed entirely to the presenter. The other two modes set view
 * margins, visibility and button text inline, then bind the login action and report the shown
 * type. These layouts differ only in which child views are visible and which texts and margins
 * they get.
 */
package login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import kotlin.jvm.internal.Ref;
import app.login.event.GarnoBexReporter;
import loginmodel.LoginResult;
import login4.LoginEnvironment;

public final class LoginModeRunnable implements Runnable {
    /**
     * When true, phone-number login is chosen without consulting canUseKwaiAccountLogin.
     */
    public final boolean phoneLogin;
    /**
     * This holder is shared with whoever built the runnable. run stores the chosen type string
     * here so that code can read it after run returns.
     */
    public final Ref.ObjectRef<String> loginTypeHolder;
    public final GarnoBexPresenter presenter;
    public final GifshowActivity activity;
    /**
     * Read only in the phone-number branch.
     */
    public final LoginResult loginParams;
    /**
     * May be null, so every access below is guarded. With null views, the margin helpers receive
     * null and no visibility or text changes happen.
     */
    public final GarnoBexPresenter.GarnoBexViews views;

    @Override
    public final void run() {
        // If the PatchProxy call returns true, no mode is chosen and the holder is left unchanged.
        if (PatchProxy.applyVoid(this, LoginModeRunnable.class, "1")) {
            return;
        }
        // The checks run in priority order: phone first, then kwai account if
        // canUseKwaiAccountLogin allows it, else normal login.
        if (phoneLogin) {
            loginTypeHolder.element = "phone_number_login";
            // The same string is stored in the holder and passed to the presenter, so both agree
            // on the mode.
            this.presenter.bindPhoneNumberLoginView(this.activity, loginParams, views, "phone_number_login");
        } else if (LoginEnvironment.canUseKwaiAccountLogin(this.activity, null)) {
            loginTypeHolder.element = "kwai_account_login";
            GarnoBexPresenter presenter = this.presenter;
            GifshowActivity activity = this.activity;
            GarnoBexPresenter.GarnoBexViews views = this.views;
            String loginType = "kwai_account_login";
            // The holder is already set before this check. When PatchProxy returns true, the type
            // is recorded but none of the layout, binding or reporting below runs.
            if (!PatchProxy.applyVoidThreeRefs(activity, views, loginType, presenter, GarnoBexPresenter.class, "4")) {
                presenter.updateViewMargin(views != null ? views.getTitleText() : null, 2131165618);
                presenter.updateButtonMargin(views != null ? views.getLoginButton() : null, 2131165722);
                // Phone-related views are hidden, and the account layout and kwai hint are shown.
                // Each child view is fetched and null-checked separately, so a missing one is
                // skipped without affecting the rest.
                if (views != null) {
                    ImageView phoneIcon = views.getPhoneIcon();
                    if (phoneIcon != null) {
                        phoneIcon.setVisibility(View.GONE);
                    }
                }
                if (views != null) {
                    TextView phoneNumberText = views.getPhoneNumberText();
                    if (phoneNumberText != null) {
                        phoneNumberText.setVisibility(View.GONE);
                    }
                }
                if (views != null) {
                    TextView phoneHintText = views.getPhoneHintText();
                    if (phoneHintText != null) {
                        phoneHintText.setVisibility(View.GONE);
                    }
                }
                if (views != null) {
                    View kwaiAccountLayout = views.getKwaiAccountLayout();
                    if (kwaiAccountLayout != null) {
                        kwaiAccountLayout.setVisibility(View.VISIBLE);
                    }
                }
                if (views != null) {
                    TextView normalLoginText = views.getNormalLoginText();
                    if (normalLoginText != null) {
                        normalLoginText.setVisibility(View.GONE);
                    }
                }
                if (views != null) {
                    TextView kwaiLoginHint = views.getKwaiLoginHint();
                    if (kwaiLoginHint != null) {
                        kwaiLoginHint.setVisibility(View.VISIBLE);
                    }
                }
                // Readiness depends on isAccountInfoReady with 3 and the views' accountInfo,
                // userInfo and extraInfo. When ready, the title margin is set a second time, after
                // the earlier call. The avatar layout is then shown, and the generic icon and name
                // are hidden.
                if (views != null && LoginEnvironment.isAccountInfoReady(3, views.accountInfo, views.userInfo, views.extraInfo)) {
                    presenter.updateViewMargin(views.getTitleText(), 2131165654);
                    View avatarLayout = views.getAccountAvatarLayout();
                    if (avatarLayout != null) {
                        avatarLayout.setVisibility(View.VISIBLE);
                    }
                    ImageView accountIcon = views.getAccountIcon();
                    if (accountIcon != null) {
                        accountIcon.setVisibility(View.GONE);
                    }
                    TextView accountName = views.getAccountName();
                    if (accountName != null) {
                        accountName.setVisibility(View.GONE);
                    }
                } else {
                    // The not-ready path is the inverse: the avatar is hidden, and the generic
                    // icon and name are shown.
                    if (views != null) {
                        View avatarLayout = views.getAccountAvatarLayout();
                        if (avatarLayout != null) {
                            avatarLayout.setVisibility(View.GONE);
                        }
                    }
                    if (views != null) {
                        ImageView accountIcon = views.getAccountIcon();
                        if (accountIcon != null) {
                            accountIcon.setVisibility(View.VISIBLE);
                        }
                    }
                    if (views != null) {
                        TextView accountName = views.getAccountName();
                        if (accountName != null) {
                            accountName.setVisibility(View.VISIBLE);
                        }
                    }
                    // The icon and name get a fixed drawable and string here. They do not come
                    // from the account data.
                    if (views != null) {
                        ImageView accountIcon = views.getAccountIcon();
                        if (accountIcon != null) {
                            accountIcon.setImageResource(R.drawable.account_icon);
                        }
                    }
                    if (views != null) {
                        TextView accountName = views.getAccountName();
                        if (accountName != null) {
                            accountName.setText(2131833562);
                        }
                    }
                }
                // The button text is set after the avatar choice and is the same on both
                // sub-paths.
                if (views != null) {
                    TextView loginButton = views.getLoginButton();
                    if (loginButton != null) {
                        loginButton.setText(2131839687);
                    }
                }
                // In the Kotlin $default convention, mask 8 marks the fourth parameter (the 0) as
                // defaulted, so bindLoginAction uses its own default for it. The final null is the
                // unused marker argument.
                GarnoBexPresenter.bindLoginAction$default(presenter, activity, views, loginType, 0, 8, null);
                // The show report is sent only after the layout and login action are in place,
                // once per run.
                GarnoBexReporter.INSTANCE.reportShow(loginType);
            }
        } else {
            // Fallback when neither phone login nor kwai account login applies.
            loginTypeHolder.element = "normal_login";
            GarnoBexPresenter presenter = this.presenter;
            GifshowActivity activity = this.activity;
            GarnoBexPresenter.GarnoBexViews views = this.views;
            String loginType = "normal_login";
            // As in the kwai-account branch, the type is already stored even if this PatchProxy
            // check returns true and skips the layout.
            if (!PatchProxy.applyVoidThreeRefs(activity, views, loginType, presenter, GarnoBexPresenter.class, "5")) {
                // The title and button margins use different values from the kwai-account branch.
                presenter.updateViewMargin(views != null ? views.getTitleText() : null, 2131165605);
                presenter.updateButtonMargin(views != null ? views.getLoginButton() : null, 2131165678);
                if (views != null) {
                    ImageView phoneIcon = views.getPhoneIcon();
                    if (phoneIcon != null) {
                        phoneIcon.setVisibility(View.GONE);
                    }
                }
                if (views != null) {
                    TextView phoneNumberText = views.getPhoneNumberText();
                    if (phoneNumberText != null) {
                        phoneNumberText.setVisibility(View.GONE);
                    }
                }
                if (views != null) {
                    TextView phoneHintText = views.getPhoneHintText();
                    if (phoneHintText != null) {
                        phoneHintText.setVisibility(View.GONE);
                    }
                }
                // This mirrors the kwai-account branch: the account layout and kwai hint are
                // hidden and the normal text is shown. The avatar, icon and name views are not
                // touched here, so they keep whatever state they already had.
                if (views != null) {
                    View kwaiAccountLayout = views.getKwaiAccountLayout();
                    if (kwaiAccountLayout != null) {
                        kwaiAccountLayout.setVisibility(View.GONE);
                    }
                }
                if (views != null) {
                    TextView normalLoginText = views.getNormalLoginText();
                    if (normalLoginText != null) {
                        normalLoginText.setVisibility(View.VISIBLE);
                    }
                }
                if (views != null) {
                    TextView kwaiLoginHint = views.getKwaiLoginHint();
                    if (kwaiLoginHint != null) {
                        kwaiLoginHint.setVisibility(View.GONE);
                    }
                }
                // The button text differs from the kwai-account branch. Binding and reporting then
                // follow in the same order as there.
                if (views != null) {
                    TextView loginButton = views.getLoginButton();
                    if (loginButton != null) {
                        loginButton.setText(2131837664);
                    }
                }
                GarnoBexPresenter.bindLoginAction$default(presenter, activity, views, loginType, 0, 8, null);
                GarnoBexReporter.INSTANCE.reportShow(loginType);
            }
        }
    }

    /**
     * All six values are stored as given, with no null checks. Only views is null-checked later,
     * inside run.
     */
    public LoginModeRunnable(boolean z, Ref.ObjectRef<String> objectRef, GarnoBexPresenter garnoBexPresenter, GifshowActivity gifshowActivity, LoginResult loginResult, GarnoBexPresenter.GarnoBexViews garnoBexViews) {
        this.phoneLogin = z;
        this.loginTypeHolder = objectRef;
        this.presenter = garnoBexPresenter;
        this.activity = gifshowActivity;
        this.loginParams = loginResult;
        this.views = garnoBexViews;
    }
}
