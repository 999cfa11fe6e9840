/*
 * Email login screen. It provides input-state subjects to its presenters, mirrors the "mail empty"
 * and "password empty" streams into local flags, and reports those flags when the user backs out.
 * onCreate must run before the presenters read the subjects. onViewCreated colours the Google
 * sign-in label according to locale and wires the Google login and close buttons. Login results
 * are forwarded to a hosting LoginActivity. Most methods first consult a patch hook, and a
 * non-sentinel result from it replaces the method body.
 */
package com.velbeno.login.userlogin.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.exception.AppContext;
import app.exception.JsonBuilder;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.weapon.i.WeaponHI;
import com.kwai.kling.R;
import com.kwai.kling.track.GeneralTracker;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.login.userlogin.activity.LoginActivity;

import statusbar.StatusBarUtils;
import util.StringUtils2;

import login.page.LoginInputPresenter;
import login.page.LoginPasswordFragment;

import com.velbeno.login.userlogin.presenter.RootClickPresenter;

import java.util.Map;

import logconfig.LogConfig;

import login.page.ForgetPasswordPresenter;
import app.login.phone.LoginLayoutPresenter;
import app.login.phone.NoOpLoginPresenter;
import login.page.LoginStatePresenter;

import app.login.event.LoginEventReporter;

import sociallogin.SocialLoginHelper;

import socialloginfactory.SocialLoginFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.login.ui.MailLoginRegistrar;
import accessor.LoginResultListener;

import inject.ProvideKey;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import app.exception.PageInfo2;

import loginresult.LoginCredential;

import inflater.ViewInflater;

import locale.LocaleHelper;

/**
 * Also answers tag lookups with a MailLoginRegistrar under the "provider" tag.
 */
public class ValmedexEmailLoginFragment extends LoginFragment implements PageInfo2 {
    public static final int BASE_CODE = 0;
    /**
     * Highlight colour for the Google sign-in label.
     */
    private static final int GREEN_COLOR = Color.parseColor("#74FF52");
    /**
     * Base colour of the label outside the Chinese locale.
     */
    private static final int TRANSLUCENT_WHITE_COLOR = Color.parseColor("#99FFFFFF");
    /**
     * Provided to presenters under the key in the annotation. This field and the three subjects
     * below are null until onCreate assigns them.
     */
    @ProvideKey("KEY_IS_INPUT_MAIL_LEGAL")
    public Subject<Boolean> mailLegalEvent;
    @ProvideKey("KEY_IS_USER_INPUT_PASSWORD_EMPTY")
    public Subject<Boolean> passwordEmptyEvent;
    /**
     * Its values are copied into emailEmpty by the subscription made in onCreate.
     */
    @ProvideKey("KEY_IS_USER_INPUT_MAIL_EMPTY")
    public Subject<Boolean> mailEmptyEvent;
    @ProvideKey("LOGIN_PAGE_STATUS_CHANGE_EVENT")
    public Subject<Object> loginPageStatusEvent;
    /**
     * Read in onCreate from the "from_one_key_login" intent extra, defaulting to false.
     */
    @ProvideKey("FROM_ONE_KEY_LOGIN_PAGE")
    public boolean fromOneKeyLoginPage;
    /**
     * Starts false and is reported as is_login_fail when backing out.
     */
    @ProvideKey("KEY_WAS_USER_LOGIN_FAILED")
    public boolean loginFailed;
    /**
     * Both flags start true (nothing typed) and follow the empty-state subjects. onBackPressed
     * reports them inverted, as "filled".
     */
    private boolean emailEmpty;
    private boolean passwordEmpty;
    /**
     * Created by the factory with argument 6 and used only for the Google button.
     */
    private SocialLoginHelper googleLoginHelper;
    public ProgressFragment progressFragment;

    /**
     * If the patch hook handles construction, none of these fields is initialised.
     */
    public ValmedexEmailLoginFragment() {
        if (PatchProxy.applyVoid(this, ValmedexEmailLoginFragment.class, "1")) {
            return;
        }
        loginFailed = false;
        emailEmpty = true;
        passwordEmpty = true;
        googleLoginHelper = (SocialLoginHelper) SocialLoginFactory.create(6);
        progressFragment = new ProgressFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.applyVoidOneRefs(savedInstanceState, this, ValmedexEmailLoginFragment.class, "6")) {
            super.onCreate(savedInstanceState);
            // A BehaviorSubject replays its latest value to late subscribers, so a presenter that
            // subscribes after an input change still sees the current state. The PublishSubject
            // below delivers only events emitted after subscription.
            this.mailLegalEvent = BehaviorSubject.create();
            this.passwordEmptyEvent = BehaviorSubject.create();
            this.mailEmptyEvent = BehaviorSubject.create();
            this.loginPageStatusEvent = PublishSubject.create();
            // Requires an attached activity, because getActivity() is dereferenced directly.
            this.fromOneKeyLoginPage = getActivity().getIntent().getBooleanExtra("from_one_key_login", false);
            if (!PatchProxy.applyVoid(this, ValmedexEmailLoginFragment.class, "7")) {
                // These subscriptions keep emailEmpty and passwordEmpty in step with the input
                // presenters' updates.
                this.mailEmptyEvent.subscribe(empty -> onMailEmptyChanged(this, empty));
                this.passwordEmptyEvent.subscribe(empty -> onPasswordEmptyChanged(this, empty));
            }
        }
    }

    public static void onMailEmptyChanged(ValmedexEmailLoginFragment fragment, Boolean emailEmpty2) {
        fragment.emailEmpty = emailEmpty2.booleanValue();
    }

    public static void onPasswordEmptyChanged(ValmedexEmailLoginFragment fragment, Boolean passwordEmpty2) {
        fragment.passwordEmpty = passwordEmpty2.booleanValue();
    }

    /**
     * Assumes the host activity is a GifshowActivity, because the cast is unconditional. Tracking
     * of the login start runs before the helper is invoked, and the invocation report runs after
     * it.
     */
    public static void onGoogleLoginClicked(ValmedexEmailLoginFragment fragment) {
        WeaponHI.t(1000);
        GeneralTracker tracker = GeneralTracker.INSTANCE;
        tracker.trackLoginStart("google");
        fragment.googleLoginHelper.login((GifshowActivity) fragment.getActivity(), 17, null, new LoginResultListener(fragment), fragment.loginSource, "");
        tracker.reportLoginInvoked(fragment.getActivity(), "google");
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object proxyResult = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, ValmedexEmailLoginFragment.class, "2");
        if (proxyResult != PatchProxyResult.class) {
            return (View) proxyResult;
        }
        // Registers for back presses only when hosted by a GifshowActivity, which is how
        // onBackPressed gets called.
        if (getActivity() instanceof GifshowActivity) {
            ((GifshowActivity) getActivity()).addBackPressable(this);
        }
        return ViewInflater.inflate(inflater, R.layout.valmedex_fragment_email_login, container);
    }

    @Override
    public final void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        if (!PatchProxy.applyVoidTwoRefs(v, savedInstanceState, this, ValmedexEmailLoginFragment.class, "3")) {
            super.onViewCreated(v, savedInstanceState);
            StatusBarUtils.fitStatusBar(v.findViewById(R.id.root_view));
            TextView googleBtn = (TextView) v.findViewById(R.id.valmedex_login_by_google);
            if (!PatchProxy.applyVoidOneRefs(googleBtn, this, ValmedexEmailLoginFragment.class, "4")) {
                // Label text from resources; the patch hook above can replace this whole colouring
                // step.
                String text = AppContext.getString(R.string.valmedex_sign_in_with);
                // In Chinese the whole label is green; otherwise only "Google" is highlighted.
                if (StringUtils2.normalize(LocaleHelper.current().getLanguage()).equals("zh")) {
                    SpannableString spannableText = new SpannableString(text);
                    spannableText.setSpan(new ForegroundColorSpan(GREEN_COLOR), 0, text.length(), 33);
                    googleBtn.setText(spannableText);
                } else {
                    // Outside Chinese, the whole label gets the base colour first, and then any
                    // "Google" substring is recoloured green on top.
                    text = String.join(" ", text);
                    SpannableString spannableText2 = new SpannableString(text);
                    spannableText2.setSpan(new ForegroundColorSpan(TRANSLUCENT_WHITE_COLOR), 0, text.length(), 33);
                    // For a label such as "Sign in with Google" the index is 13, so the green span
                    // covers 13 to 19, and 6 is the length of "Google". If "Google" is absent,
                    // only the base colour applies.
                    int googleIndex = text.indexOf("Google");
                    if (googleIndex >= 0) {
                        spannableText2.setSpan(new ForegroundColorSpan(GREEN_COLOR), googleIndex, googleIndex + 6, 33);
                    }
                    googleBtn.setText(spannableText2);
                }
            }
            // The same view is looked up again to attach the Google login click.
            v.findViewById(R.id.valmedex_login_by_google).setOnClickListener(view -> onGoogleLoginClicked(this));
            v.findViewById(R.id.valmedex_email_login_page_close).setOnClickListener(view -> onBackPressed());
        }
    }

    /**
     * Page name and id identify this screen to logging.
     */
    @Override
    public final String getPageName() {
        return "EMAIL_LOGIN_PAGE";
    }

    @Override
    public final int getPageId() {
        return 32070;
    }

    /**
     * Builds a logging element package from the input flags and then finishes the host activity.
     * Past the patch hook it always returns true, so the back press counts as handled. For
     * example, with an email typed, an empty password and no failure, it records is_fill_email
     * true, is_fill_password false and is_login_fail false.
     */
    @Override
    public final boolean onBackPressed() {
        Object proxyResult = PatchProxy.apply(this, ValmedexEmailLoginFragment.class, "9");
        if (proxyResult != PatchProxyResult.class) {
            return ((Boolean) proxyResult).booleanValue();
        }
        JsonBuilder params = JsonBuilder.create();
        params.putBoolean("is_fill_email", !this.emailEmpty);
        params.putBoolean("is_fill_password", !this.passwordEmpty);
        params.putBoolean("is_login_fail", this.loginFailed);
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = "";
        elementPackage.type = 3;
        elementPackage.action = 824;
        elementPackage.params = params.toJsonString();
        if (!PatchProxy.applyVoidTwoRefs(getLogPage(), elementPackage, null, LoginEventReporter.class, "8")) {
            // Only the log state is read here; nothing is reported.
            int logState = LogConfig.state;
        }
        // The fragment may already be detached, so the finish is guarded.
        if (getActivity() != null) {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public final int getPageType() {
        return 1;
    }

    /**
     * Assembles the presenter tree in the order added. A patched result replaces the whole tree,
     * and onMethodExit runs only on the normal path.
     */
    @Override
    public final PresenterV2 createPresenter() {
        Object proxyResult = PatchProxy.applyWithListener(this, ValmedexEmailLoginFragment.class, "5");
        if (proxyResult != PatchProxyResult.class) {
            return (PresenterV2) proxyResult;
        }
        PresenterV2 presenter = new PresenterV2();
        presenter.add(new LoginPasswordFragment());
        presenter.add(new RootClickPresenter());
        presenter.add(new LoginLayoutPresenter());
        presenter.add(new LoginInputPresenter());
        presenter.add(new LoginStatePresenter());
        presenter.add(new ForgetPasswordPresenter());
        presenter.add(new NoOpLoginPresenter());
        PatchProxy.onMethodExit(ValmedexEmailLoginFragment.class, "5");
        return presenter;
    }

    @Override
    public final void onLoginResult(LoginCredential credential, boolean result) {
        // Results are passed on only when the host is a LoginActivity; under any other host they
        // are dropped.
        if (!PatchProxy.applyVoidObjectBooleanBoolean(ValmedexEmailLoginFragment.class, "8", this, credential, false, result)) {
            if (getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).handleLoginResult(credential, result);
            }
        }
    }

    /**
     * tag must be non-null because equals is called on it. "provider" yields a new
     * MailLoginRegistrar on each call, and every other tag yields null.
     */
    @Override
    public final Object getObjectByTag(String tag) {
        Object proxyResult = PatchProxy.applyOneRefs(tag, this, ValmedexEmailLoginFragment.class, "10");
        if (proxyResult != PatchProxyResult.class) {
            return proxyResult;
        }
        if (tag.equals("provider")) {
            return new MailLoginRegistrar();
        }
        return null;
    }

    @Override
    public final Map<Class, Object> getObjectsByTag(String tag) {
        Object proxyResult = PatchProxy.applyOneRefs(tag, this, ValmedexEmailLoginFragment.class, "11");
        if (proxyResult != PatchProxyResult.class) {
            return (Map) proxyResult;
        }
        // Extends the map from super, which therefore has to be mutable.
        Map<Class, Object> objectHashMap = super.getObjectsByTag(tag);
        if (tag.equals("provider")) {
            objectHashMap.put(ValmedexEmailLoginFragment.class, new MailLoginRegistrar());
        } else {
            // Under any other tag, an explicit null is stored under this class's key, overwriting
            // any value super put there.
            objectHashMap.put(ValmedexEmailLoginFragment.class, null);
        }
        return objectHashMap;
    }
}
