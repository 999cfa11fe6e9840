/*
 * Fills a login entrance area inside a given shared user view and links its buttons to login
 * flows. bindView looks up the child views into a GarnoBexViews and picks a mode. It binds the
 * mode at once, either inline for a last login or through bindPhoneNumberLoginView for a stored
 * phone, or it hands the views to GarnoBexCallback after an operator-token fetch. Both direct
 * paths end in bindClickListeners with the mode string and a level (3 or 2), then report the
 * entrance. Each click builds fresh LoginPageParams, the mode string picks the main button's flow,
 * and the level picks the other button's flow.
 */
package login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.AccountPreferences;
import app.log.report.EventLogUtils;
import login.ui.GarnoBexAction;
import lang.NullChecks;
import lang.Refs;
import logevent.LogEventBuilder;
import logincheck.LastLoginChecker;
import login3.LogParamsFactory;
import loginmodel.LoginPageParams;
import loginmodel.LoginResult;
import loginpopup.LoginPopupHelper;
import app.login.event.GarnoBexReporter;
import loginview.LoginViewBinder;
import login4.OperatorLogin;
import app.login2.FollowPhoneLoginTask;
import prefkeys.AvatarKeys;
import app.login3.LoginProtocolHelper;
import session.SessionStore;
import service.ServiceLocator;
import app.exception.AppContext;
import app.exception.JsonBuilder;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.widget.DebounceClickListener;
import com.velbeno.image.callercontext.CallerContext;
import com.velbeno.login.userlogin.presenter.OtherLoginPresenter;
import com.velbeno.login.util.LoginLauncher;
import com.velbeno.login.util.LoginPageLauncher;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 关注态登录页Presenter
 */
public class GarnoBexPresenter implements LoginViewBinder {
    /**
     * Always reports the binder as enabled; nothing in this class turns it off.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Chooses one of three entrance modes in a fixed priority: a valid last third-party login
     * first, then a stored pre-phone model, and otherwise an asynchronous operator token fetch.
     * The first two bind the views at once; the third leaves binding to GarnoBexCallback.
     */
    @Override
    public void bindView(@NotNull GifshowActivity activity, @Nullable View sharedUserView) {
        // Assigned only in the last-login branch; the other two modes pass their type strings
        // directly.
        String loginType;
        if (PatchProxy.applyVoidTwoRefs(activity, sharedUserView, this, GarnoBexPresenter.class, "1")) {
            return;
        }
        NullChecks.checkParameter(activity, "activity");
        // With a null sharedUserView every field stays null. Each later step checks for null, so
        // binding then changes no view but still reports the entrance.
        GarnoBexViews views = new GarnoBexViews();
        views.avatar = sharedUserView;
        // rootView holds the history avatar image, while avatar holds the whole shared view;
        // setViewHeight resizes that outer view.
        views.rootView = sharedUserView != null ? (KwaiImageView) sharedUserView.findViewById(R.id.follow_history_avatar) : null;
        views.topArea = sharedUserView != null ? sharedUserView.findViewById(R.id.follow_top_area) : null;
        views.nickName = sharedUserView != null ? (TextView) sharedUserView.findViewById(R.id.follow_history_nick) : null;
        views.phoneNum = sharedUserView != null ? (TextView) sharedUserView.findViewById(R.id.follow_phone_num) : null;
        views.kwaiPart = sharedUserView != null ? sharedUserView.findViewById(R.id.follow_kwai_part) : null;
        views.kwaiIcon = sharedUserView != null ? (ImageView) sharedUserView.findViewById(R.id.follow_kwai_icon) : null;
        views.kwaiTitle = sharedUserView != null ? (TextView) sharedUserView.findViewById(R.id.follow_kwai_title) : null;
        views.sharedUserLayout = sharedUserView != null ? sharedUserView.findViewById(R.id.shared_user_layout) : null;
        views.sharedAvatar = sharedUserView != null ? (KwaiImageView) sharedUserView.findViewById(R.id.shared_avatar) : null;
        views.sharedAvatarTail = sharedUserView != null ? (KwaiImageView) sharedUserView.findViewById(R.id.shared_avatar_tail) : null;
        views.sharedUserName = sharedUserView != null ? (TextView) sharedUserView.findViewById(R.id.shared_user_name) : null;
        views.normalTitle = sharedUserView != null ? (TextView) sharedUserView.findViewById(R.id.follow_normal_title) : null;
        views.loginBtn = sharedUserView != null ? (TextView) sharedUserView.findViewById(R.id.follow_login_btn) : null;
        views.otherLoginBtn = sharedUserView != null ? (TextView) sharedUserView.findViewById(R.id.other_login_btn) : null;
        // The holder starts as "" and is handed to GarnoBexCallback, so its result step sees
        // the same holder as this method.
        Refs.Holder<String> loginTypeHolder = new Refs.Holder<>();
        loginTypeHolder.element = "";
        // First priority: the last third-party platform login is still valid.
        if (LastLoginChecker.isLastLoginValid(AccountPreferences.getLastThirdPlatform())) {
            loginType = "last_information_login";
            loginTypeHolder.element = "last_information_login";

            // The body runs at most once because it ends in return. If PatchProxy handles call "2"
            // the loop is never entered, and the method still returns below.
            for (; !PatchProxy.applyVoidThreeRefs(activity, views, loginType, this, GarnoBexPresenter.class, "2"); ) {
                // This mode shows the avatar and nickname and hides the phone number, the kwai
                // part and the normal title.
                setViewHeight(views.getAvatar(), 2131165654);
                setViewBottomMargin(views.getLoginBtn(), 2131165722);
                ImageView rootView = views.getRootView();
                if (rootView != null) {
                    rootView.setVisibility(View.VISIBLE);
                }
                TextView nickName = views.getNickName();
                if (nickName != null) {
                    nickName.setVisibility(View.VISIBLE);
                }
                TextView phoneNum = views.getPhoneNum();
                if (phoneNum != null) {
                    phoneNum.setVisibility(View.GONE);
                }
                View kwaiPart = views.getKwaiPart();
                if (kwaiPart != null) {
                    kwaiPart.setVisibility(View.GONE);
                }
                TextView normalTitle = views.getNormalTitle();
                if (normalTitle != null) {
                    normalTitle.setVisibility(View.GONE);
                }
                TextView otherLoginBtn = views.getOtherLoginBtn();
                if (otherLoginBtn != null) {
                    otherLoginBtn.setVisibility(View.VISIBLE);
                }
                // If no avatar URLs are stored, the image is left as it was.
                List<CDNUrl> avatarCdnUrls = SessionStore.getAvatarCdnUrls(AvatarKeys.AVATAR_KEY);
                KwaiBindableImageView rootView2 = views.getRootView();
                if (rootView2 != null) {
                    CallerContext.Builder callerContextBuilder = CallerContext.newBuilder();
                    callerContextBuilder.setBiz(":kl-features:account-system");
                    CallerContext callerContext = callerContextBuilder.build();
                    if (avatarCdnUrls != null) {
                        rootView2.bindUrls((CDNUrl[]) avatarCdnUrls.toArray(new CDNUrl[0]), callerContext);
                    }
                }
                // The nickname shown is the stored session user name.
                String name = SessionStore.getUserName();
                TextView nickName2 = views.getNickName();
                if (nickName2 != null) {
                    nickName2.setText(name);
                }
                TextView loginBtn = views.getLoginBtn();
                if (loginBtn != null) {
                    // Same button text resource as phone mode uses.
                    loginBtn.setText(2131839687);
                }
                // Level 3 makes the other-login button start a fresh operator-token fetch through
                // OneKeyLoginCallback.
                bindClickListeners(activity, views, loginType, 3);
                GarnoBexReporter.INSTANCE.reportGarnoBexEntrance(loginType);
                return;
            }
            return;
        }
        // Second priority: a stored pre-phone model. Only when both stored sources are missing
        // does the method fall through to the async fetch.
        LoginResult prePhoneNumModel = AccountPreferences.getPrePhoneNumModel(LoginResult.class);
        if (prePhoneNumModel != null) {
            loginTypeHolder.element = "phone_number_login";
            bindPhoneNumberLoginView(activity, prePhoneNumModel, views, "phone_number_login");
            return;
        }
        // The views stay unbound until the token result arrives through GarnoBexCallback.
        OperatorLogin.fetchToken(activity, new GarnoBexCallback<>(loginTypeHolder, this, activity, views), 1);
    }

    /**
     * Shows the phone-number variant: avatar image and nickname hidden, phone number and
     * other-login button shown. It accepts null views or a null loginResult. The phone text
     * becomes "" when either the result or its mPrePhone is null, for example a result whose
     * mPrePhone is null shows an empty number.
     */
    public final void bindPhoneNumberLoginView(GifshowActivity activity, LoginResult loginResult, GarnoBexViews views, String loginType) {
        if (PatchProxy.applyVoidFourRefsWithListener(activity, loginResult, views, loginType, this, GarnoBexPresenter.class, "3")) {
            return;
        }
        // Phone mode uses a different avatar-height dimension from last-login mode but the same
        // bottom margin.
        setViewHeight(views != null ? views.getAvatar() : null, 2131165621);
        setViewBottomMargin(views != null ? views.getLoginBtn() : null, 2131165722);
        if (views != null) {
            ImageView rootView = views.getRootView();
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
            }
        }
        if (views != null) {
            TextView nickName = views.getNickName();
            if (nickName != null) {
                nickName.setVisibility(View.GONE);
            }
        }
        if (views != null) {
            TextView phoneNum = views.getPhoneNum();
            if (phoneNum != null) {
                phoneNum.setVisibility(View.VISIBLE);
            }
        }
        if (views != null) {
            View kwaiPart = views.getKwaiPart();
            if (kwaiPart != null) {
                kwaiPart.setVisibility(View.GONE);
            }
        }
        if (views != null) {
            TextView normalTitle = views.getNormalTitle();
            if (normalTitle != null) {
                normalTitle.setVisibility(View.GONE);
            }
        }
        if (views != null) {
            TextView otherLoginBtn = views.getOtherLoginBtn();
            if (otherLoginBtn != null) {
                otherLoginBtn.setVisibility(View.VISIBLE);
            }
        }
        if (views != null) {
            TextView phoneNum2 = views.getPhoneNum();
            if (phoneNum2 != null) {
                String str = "";
                if (loginResult != null) {
                    String str2 = loginResult.mPrePhone;
                    str = str2 == null ? "" : str2;
                }
                phoneNum2.setText(str);
            }
        }
        if (views != null) {
            TextView loginBtn = views.getLoginBtn();
            if (loginBtn != null) {
                loginBtn.setText(2131839687);
            }
        }
        // Level 2 sends the other-login button to the kwai-account or phone login page instead of
        // a new token fetch.
        bindClickListeners(activity, views, loginType, 2);
        GarnoBexReporter.INSTANCE.reportGarnoBexEntrance(loginType);
        // Reached only when the entry check did not return early; it pairs this exit notice with
        // the listener-based check at entry.
        PatchProxy.onMethodExit(GarnoBexPresenter.class, "3");
    }

    /**
     * One debounced listener is shared by the avatar image, the top area and the login button; the
     * other-login button gets its own. loginType is captured for the main action and the report,
     * and level only for the other button.
     */
    public final void bindClickListeners(final GifshowActivity activity, GarnoBexViews views, final String loginType, final int level) {
        // The && short-circuits, so level is boxed and the patch check made only when
        // PatchProxy.isSupport is true.
        if (PatchProxy.isSupport(GarnoBexPresenter.class) && PatchProxy.applyVoidFourRefs(activity, views, loginType, Integer.valueOf(level), this, GarnoBexPresenter.class, "8")) {
            return;
        }

        final DebounceClickListener loginClickListener = new DebounceClickListener() {
            @Override
            public void doClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // The agreement state is synced before the params are built and the flow starts.
                LoginProtocolHelper.syncAgreementChecked();
                // Params are built on every click, so each click gets a new session id.
                final LoginPageParams createLoginParams = createLoginParams();
                AccountPreferences.setLoginSource(createLoginParams.mLoginSource);
                String str = loginType;
                // A switch on a String throws NullPointerException for a null loginType.
                // "kwai_account_login" only logs an event here and starts no flow. Unmatched
                // values, such as "", start nothing but are still reported below.
                switch (str) {
                    case "kwai_account_login":
                        LogParamsFactory.logEvent("KWAI_ACCOUNT_LOGIN_POPUP", createLoginParams);
                        break;
                    case "normal_login":
                        LogParamsFactory.logEvent("UNIFIED_SIGNUP_LOGIN", createLoginParams);
                        LoginLauncher.startLogin(activity, createLoginParams, FullScreenLoginListener.INSTANCE);
                        break;
                    case "phone_number_login":
                        LogParamsFactory.logEvent("IPHONE_QUICK_LOGIN_OR_SIGN_UP_POPUP", createLoginParams);
                        new FollowPhoneLoginTask(activity, createLoginParams, null).run(true);
                        break;
                    case "last_information_login":
                        LogParamsFactory.logEvent("LAST_INFORMATION_ONE_CLICK_LOGIN_POPUP", createLoginParams);
                        new GarnoBexAction(activity, createLoginParams, null).run(false);
                        break;
                    default:
                        break;
                }
                GarnoBexReporter garnoBexReporter = GarnoBexReporter.INSTANCE;
                Objects.requireNonNull(garnoBexReporter);
                // If PatchProxy handles the reporter's call "2", the click event below is skipped;
                // the login flow above has already started by then.
                if (PatchProxy.applyVoidTwoRefs(createLoginParams, str, garnoBexReporter, GarnoBexReporter.class, "2")) {
                    return;
                }
                NullChecks.checkParameter(createLoginParams, "params");
                ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
                // The click event records the session id and entrance type as JSON params.
                elementPackage.action2 = "FOLLOW_LOGIN_ENTRANCE_AREA_LOGIN_BUTTON";
                JsonBuilder jsonBuilder = JsonBuilder.create();
                jsonBuilder.putString("start_login_session_id", createLoginParams.mSourcePageSessionId);
                jsonBuilder.putString("login_entrance_type", str);
                elementPackage.params = jsonBuilder.toJsonString();
                new LogEventBuilder().setType(1).setElementPackage(elementPackage);
                ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
                clickEvent.type = 1;
                clickEvent.elementPackage = elementPackage;
                ((LogManager) ServiceLocator.get(1261527171)).logClickEvent(clickEvent);
                float randomFloat = EventLogUtils.randomFloat;
            }
        };

        // The same listener goes on all three targets, so a click on the avatar, the top area or
        // the button has the same effect.
        if (views != null) {
            KwaiImageView rootView = views.getRootView();
            if (rootView != null) {
                rootView.setOnClickListener(loginClickListener);
            }
        }
        if (views != null) {
            View topArea = views.topArea;
            if (topArea != null) {
                topArea.setOnClickListener(loginClickListener);
            }
        }
        if (views != null) {
            TextView loginBtn = views.getLoginBtn();
            if (loginBtn != null) {
                loginBtn.setOnClickListener(loginClickListener);
            }
        }
        if (views != null) {
            TextView otherLoginBtn = views.getOtherLoginBtn();
            if (otherLoginBtn != null) {
                // The other-login button does not look at loginType for routing; only level
                // decides where it goes.
                otherLoginBtn.setOnClickListener(new DebounceClickListener() {
                    @Override
                    public void doClick(View view) {
                        if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                            return;
                        }
                        LoginProtocolHelper.syncAgreementChecked();
                        final LoginPageParams params = createLoginParams();
                        AccountPreferences.setLoginSource(params.mLoginSource);
                        // Worked cases: last-login mode passes 3 and fetches a fresh operator
                        // token. Phone mode passes 2 and opens kwai-app login when
                        // shouldUseKwaiAccount allows it, else the phone page. Levels 0 or 1 open
                        // the phone page from UNIDENTIFIED.
                        if (level >= 3) {
                            OperatorLogin.fetchToken(activity, new OneKeyLoginCallback<>(activity, params), 1);
                        } else if (level >= 2) {
                            if (LoginPopupHelper.shouldUseKwaiAccount(activity, params)) {
                                OtherLoginPresenter.startKwaiAppLogin(activity, LoginPageLauncher.FromPage.DIALOG_PHONE_ONE_KEY, params, null);
                                LogParamsFactory.logEvent("KWAI_ACCOUNT_LOGIN", params);
                            } else {
                                OtherLoginPresenter.startPhoneLogin(activity, LoginPageLauncher.FromPage.DIALOG_PHONE_ONE_KEY, params, null);
                                LogParamsFactory.logEvent("PHONE_NUMBER_LOGIN_PAGE", params);
                            }
                        } else {
                            OtherLoginPresenter.startPhoneLogin(activity, LoginPageLauncher.FromPage.UNIDENTIFIED, params, null);
                            LogParamsFactory.logEvent("PHONE_NUMBER_LOGIN_PAGE", params);
                        }
                        GarnoBexReporter garnoBexReporter = GarnoBexReporter.INSTANCE;
                        String str = loginType;
                        Objects.requireNonNull(garnoBexReporter);
                        // Uses reporter call "3", separate from the main button's "2"; if it is
                        // handled, the click log below is skipped.
                        if (PatchProxy.applyVoidTwoRefs(params, str, garnoBexReporter, GarnoBexReporter.class, "3")) {
                            return;
                        }
                        NullChecks.checkParameter(params, "params");
                        ClientEvent.ElementPackage phoneOneKeyLoginOrKwaiAccountButton = new ClientEvent.ElementPackage();
                        // Same JSON params as the main button's event, under a different action
                        // name.
                        phoneOneKeyLoginOrKwaiAccountButton.action2 = "FOLLOW_LOGIN_ENTRANCE_AREA_OTHER_BUTTON";
                        JsonBuilder jsonBuilder = JsonBuilder.create();
                        jsonBuilder.putString("start_login_session_id", params.mSourcePageSessionId);
                        jsonBuilder.putString("login_entrance_type", str);
                        phoneOneKeyLoginOrKwaiAccountButton.params = jsonBuilder.toJsonString();
                        new LogEventBuilder().setType(1).setElementPackage(phoneOneKeyLoginOrKwaiAccountButton);
                        ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
                        clickEvent.type = 1;
                        clickEvent.elementPackage = phoneOneKeyLoginOrKwaiAccountButton;
                        ((LogManager) ServiceLocator.get(1261527171)).logClickEvent(clickEvent);
                        float randomFloat = EventLogUtils.randomFloat;
                    }
                });
            }
        }
    }

    /**
     * Variant of {@link #bindClickListeners} whose level falls back to 0 when bit 8 of the mask is set.
     */
    public static void bindClickListeners$default(GarnoBexPresenter presenter, GifshowActivity activity, GarnoBexViews views, String loginType, int level, int mask, Object unused) {
        // Example: a mask of 8 forces level 0, so the other button opens the phone page from
        // UNIDENTIFIED; a mask of 0 keeps the given level. The last argument is ignored.
        if (PatchProxy.isSupport(GarnoBexPresenter.class) && PatchProxy.applyVoid(new Object[]{presenter, activity, views, loginType,
                Integer.valueOf(level), Integer.valueOf(mask), null}, null, GarnoBexPresenter.class, "9")) {
            return;
        }
        presenter.bindClickListeners(activity, views, loginType, (mask & 8) != 0 ? 0 : level);
    }


    /**
     * Holds the entrance area's child views found in bindView. Every field may be null, because
     * bindView leaves all of them null without a shared view and findViewById returns null for an
     * id it cannot find.
     */
    public static final class GarnoBexViews {
        @Nullable
        public View avatar;
        @Nullable
        public KwaiImageView sharedAvatar;
        @Nullable
        public KwaiImageView sharedAvatarTail;
        @Nullable
        public KwaiImageView rootView;
        @Nullable
        public TextView nickName;
        @Nullable
        public TextView normalTitle;
        @Nullable
        public TextView phoneNum;
        @Nullable
        public TextView loginBtn;
        @Nullable
        public View kwaiPart;
        @Nullable
        public ImageView kwaiIcon;
        @Nullable
        public TextView kwaiTitle;
        @Nullable
        public View topArea;
        @Nullable
        public TextView otherLoginBtn;

        @Nullable
        public View sharedUserLayout;
        @Nullable
        public TextView sharedUserName;



        @Nullable
        public final View getAvatar() {
            return this.avatar;
        }

        @Nullable
        public final View getSharedUserLayout() {
            return this.sharedUserLayout;
        }

        @Nullable
        public final KwaiImageView getRootView() {
            return this.rootView;
        }

        @Nullable
        public final TextView getNickName() {
            return this.nickName;
        }

        @Nullable
        public final TextView getPhoneNum() {
            return this.phoneNum;
        }

        @Nullable
        public final TextView getLoginBtn() {
            return this.loginBtn;
        }

        @Nullable
        public final View getKwaiPart() {
            return this.kwaiPart;
        }

        @Nullable
        public final ImageView getKwaiIcon() {
            return this.kwaiIcon;
        }

        @Nullable
        public final TextView getKwaiTitle() {
            return this.kwaiTitle;
        }

        @Nullable
        public final TextView getOtherLoginBtn() {
            return this.otherLoginBtn;
        }

        @Nullable
        public final TextView getNormalTitle() {
            return this.normalTitle;
        }

    }

    /**
     * The height is changed only when the view has layout params; setting them again makes the
     * view lay out with the new height.
     */
    public final void setViewHeight(View view, int dimenId) {
        if (PatchProxy.applyVoidObjectInt(GarnoBexPresenter.class, "6", this, view, dimenId)) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view != null ? view.getLayoutParams() : null;
        if (layoutParams != null) {
            layoutParams.height = AppContext.getDimensionPixelSize(dimenId);
        }
        if (view != null) {
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Only margin-capable layout params get the new bottom margin; a plain ViewGroup.LayoutParams
     * is not changed.
     */
    public final void setViewBottomMargin(TextView view, int dimenId) {
        if (PatchProxy.applyVoidObjectInt(GarnoBexPresenter.class, "7", this, view, dimenId)) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view != null ? view.getLayoutParams() : null;
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.bottomMargin = AppContext.getDimensionPixelSize(dimenId);
        }
        if (view != null) {
            view.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * A patched result is returned as is. Otherwise each call yields new params with login source
     * 174, the current start page, and a freshly generated session id.
     */
    public final LoginPageParams createLoginParams() {
        Object apply = PatchProxy.apply(this, GarnoBexPresenter.class, "10");
        if (apply != PatchProxyResult.class) {
            return (LoginPageParams) apply;
        }
        LoginPageParams.Builder builder = new LoginPageParams.Builder();
        LoginPageParams build = builder.build();
        // 174 is the same login source value that FullScreenLoginListener records.
        build.mLoginSource = 174;
        build.mSourcePage = LoginPageParams.getStartPage();
        build.mSourcePageSessionId = LoginPageParams.generateLoginSessionId();
        NullChecks.validate(build);
        return build;
    }
}
