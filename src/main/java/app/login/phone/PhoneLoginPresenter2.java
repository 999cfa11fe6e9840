/*
 * Drives the phone-number login page in verify-code and password modes. doInject supplies the page
 * params, state subjects and fragment, and doBindView finds the views. onBind then subscribes to
 * four input-state subjects, whose consumers update passwordLogin, phoneLegal, passwordEmpty and
 * verifyCodeState and recompute whether confirm is enabled. A confirm tap or a complete code
 * starts a login. Password mode logs in at once, while code mode first asks the server whether the
 * number can log in and lets the answer choose loginCallback or verifyCallback. Both callbacks
 * report the result and hide the progress, then either finish the login or refocus the code field.
 */
package app.login.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import prefs.AccountPrefs;
import app.login.LoginState;
import logincallback.LoginErrorCallback;
import logincallback.LoginSuccessCallback;
import app.login3.LoginProtocolHelper;
import app.login.event.LoginEventReporter;
import app.login.keyboard.KeyboardHelper;
import app.login.page.LoginPageHost;
import loginmodel.LoginPageParams;
import login.reason.PopupConfig;
import accountmodel.LoginResponse;
import app.account.AccountPreferences;
import app.loginpopup.CheckStatHelper;
import app.toast2.ToastUtil;
import util.DimensionUtils;
import util.StringUtils2;
import util.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.kuaishou.weapon.i.WeaponHI;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.kwai.kling.track.GeneralTracker;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.login.userlogin.fragment.LoginFragment;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.Subject;

public class PhoneLoginPresenter2 extends LoginPageHost {
    public TextView countryCodeView;
    public EditText phoneEditText;
    public EditText captchaEditText;
    public EditText passwordEditText;
    public View confirmButton;
    public TextView confirmBtnText;
    /**
     * Injected under LOGIN_PAGE_PARAMS; onBind replaces a null with a fresh default, so later code
     * reads it without null checks.
     */
    public LoginPageParams loginPageParams;
    /**
     * 密码登录
     */
    public boolean passwordLogin;
    /**
     * 手机号合法
     */
    public boolean phoneLegal;
    /**
     * 密码为空
     */
    public boolean passwordEmpty;
    /**
     * 验证码长度
     */
    public int verifyCodeState;
    /**
     * 验证码为空
     */
    public boolean verifyCodeEmpty;
    /**
     * Created in doBindView and null before that; the listeners record login timing and
     * new-registration status on it and check for null first.
     */
    public PrefetchOptions prefetchOptions;
    /**
     * The five subjects are injected in doInject and may be null; subscribeStates skips any that
     * is missing, but loginFailedSubject must be present before any login reports a failure, since
     * both callbacks emit on it directly.
     */
    public Subject<Boolean> passwordLoginSubject;
    public Subject<Boolean> phoneLegalSubject;
    public Subject<Boolean> passwordEmptySubject;
    /**
     * Carries integer code states, not booleans: 0 marks an empty code and 6 is the state that
     * enables confirm and auto-submits.
     */
    public Subject<Integer> verifyCodeEmptySubject;
    public Subject<Boolean> loginFailedSubject;
    public LoginFragment loginFragment;
    /**
     * Created lazily by showProgressFragment for password logins, reused across attempts, and
     * cleared in onUnbind.
     */
    public ProgressFragment progressFragment;
    public LottieAnimationView confirmProgressBar;
    public Switch showPasswordSwitch;
    /**
     * Supplies the confirm button's progress animation URL in showConfirmProgress.
     */
    public CheckStatHelper animationProvider;
    /**
     * 是否为新注册用户
     */
    public boolean newRegisterUser;
    /**
     * Result handler for numbers the server says can already log in, and for the fallback after a
     * failed check.
     */
    public LoginSuccessCallback loginCallback;
    /**
     * Result handler for the new-number path in LoginResultConsumer, which logs in directly with
     * the verify code.
     */
    public LoginErrorCallback verifyCallback;

    public PhoneLoginPresenter2() {
        // If the patch check intercepts, none of the fields below are set and both callbacks stay
        // null.
        if (PatchProxy.applyVoid(this, PhoneLoginPresenter2.class, "1")) {
            return;
        }
        // The code counts as empty until the first code-state event arrives.
        this.verifyCodeEmpty = true;
        this.animationProvider = new CheckStatHelper();
        this.newRegisterUser = false;
        this.loginCallback = new LoginSuccessCallback() {
            @Override
            public void onCancel() {
                if (!PatchProxy.applyVoid(this, getClass(), "3")) {
                    PhoneLoginPresenter2 phoneLoginPresenter2 = PhoneLoginPresenter2.this;
                    // Cancel, success and failure report 9, 7 and 8 as the result code; the true
                    // argument marks this callback's reports, while verifyCallback passes false.
                    LoginEventReporter.reportLoginResult(phoneLoginPresenter2.loginFragment.getContentPackage(), true, 9, 0, "", 2, PhoneLoginPresenter2.this.loginFragment, PhoneLoginPresenter2.this.loginPageParams);
                    PhoneLoginPresenter2.this.hideConfirmProgress();
                    GeneralTracker.INSTANCE.trackLoginResult("手机号", true, "cancel", QCurrentUser.me().getId());
                }
            }

            @Override
            public void onSuccess(LoginResponse loginResponse) {
                if (!PatchProxy.applyVoidOneRefs(loginResponse, this, getClass(), "2")) {
                    PhoneLoginPresenter2 phoneLoginPresenter2 = PhoneLoginPresenter2.this;
                    LoginEventReporter.reportLoginResult(phoneLoginPresenter2.loginFragment.buildContentPackage(loginResponse, null), true, 7, 0, "", 2, PhoneLoginPresenter2.this.loginFragment, PhoneLoginPresenter2.this.loginPageParams);
                    PhoneLoginPresenter2.this.hideConfirmProgress();
                    PhoneLoginPresenter2.this.onBeforeLogin();
                    AccountPreferences.setLastThirdPlatform(12);
                    // Goes to the fragment directly rather than through this class's finishLogin,
                    // so newRegisterUser is not written to the user or the response here.
                    PhoneLoginPresenter2.this.loginFragment.finishLogin(loginResponse, false, false);
                    GeneralTracker.INSTANCE.trackLoginResult("手机号", true, "", QCurrentUser.me().getId());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (!PatchProxy.applyVoidIntObject(getClass(), "1", this, errorCode, errorMessage)) {
                    PhoneLoginPresenter2 phoneLoginPresenter2 = PhoneLoginPresenter2.this;
                    LoginEventReporter.reportLoginResult(phoneLoginPresenter2.loginFragment.getContentPackage(), true, 8, errorCode, errorMessage, 2, PhoneLoginPresenter2.this.loginFragment, PhoneLoginPresenter2.this.loginPageParams);
                    // Emits on the failure subject before the progress is hidden, then puts focus
                    // and the keyboard on the code field for another try.
                    PhoneLoginPresenter2.this.loginFailedSubject.onNext(Boolean.TRUE);
                    PhoneLoginPresenter2.this.hideConfirmProgress();
                    KeyboardHelper.INSTANCE.showKeyboard(PhoneLoginPresenter2.this.getContext(), PhoneLoginPresenter2.this.captchaEditText, true);
                    // The failure detail joins code and message, e.g. 1001 and "bad code" become
                    // "1001:bad code".
                    GeneralTracker.INSTANCE.trackLoginResult("手机号", false, errorCode + ":" + errorMessage, QCurrentUser.me().getId());
                }
            }
        };
        this.verifyCallback = new LoginErrorCallback() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (!PatchProxy.applyVoidIntObject(getClass(), "1", this, errorCode, errorMessage)) {
                    PhoneLoginPresenter2 phoneLoginPresenter2 = PhoneLoginPresenter2.this;
                    LoginEventReporter.reportLoginResult(phoneLoginPresenter2.loginFragment.getContentPackage(), false, 8, errorCode, errorMessage, 2, PhoneLoginPresenter2.this.loginFragment, PhoneLoginPresenter2.this.loginPageParams);
                    PhoneLoginPresenter2.this.loginFailedSubject.onNext(Boolean.TRUE);
                    PhoneLoginPresenter2.this.hideConfirmProgress();
                    KeyboardHelper.INSTANCE.showKeyboard(PhoneLoginPresenter2.this.getContext(), PhoneLoginPresenter2.this.captchaEditText, true);
                }
            }

            @Override
            public void onSuccess(LoginResponse loginResponse) {
                if (!PatchProxy.applyVoidOneRefs(loginResponse, this, getClass(), "2")) {
                    PhoneLoginPresenter2 phoneLoginPresenter2 = PhoneLoginPresenter2.this;
                    LoginEventReporter.reportLoginResult(phoneLoginPresenter2.loginFragment.buildContentPackage(null, loginResponse), false, 7, 0, "", 2, PhoneLoginPresenter2.this.loginFragment, PhoneLoginPresenter2.this.loginPageParams);
                    PhoneLoginPresenter2.this.hideConfirmProgress();
                    // The country code and phone saved here come from the current views,
                    // untrimmed, unlike the trimmed value LoginResultConsumer saved when sending
                    // the request.
                    AccountPrefs.setLastLoginCountryCode(StringUtils2.textOf(PhoneLoginPresenter2.this.countryCodeView).toString());
                    AccountPrefs.setLastLoginPhone(StringUtils2.inputOf(PhoneLoginPresenter2.this.phoneEditText).toString());
                    AccountPreferences.setLastThirdPlatform(12);
                    // Calls this class's finishLogin with no response, so the new-user flag lands
                    // only on the logged-in current user.
                    PhoneLoginPresenter2.this.finishLogin((LoginResponse) null, false, true);
                }
            }

            @Override
            public void onCancel() {
                // Cancelling reports nothing; it only restores the button and the keyboard.
                if (!PatchProxy.applyVoid(this, getClass(), "3")) {
                    PhoneLoginPresenter2 phoneLoginPresenter2 = PhoneLoginPresenter2.this;
                    phoneLoginPresenter2.hideConfirmProgress();
                    KeyboardHelper.INSTANCE.showKeyboard(phoneLoginPresenter2.getContext(), PhoneLoginPresenter2.this.captchaEditText, true);
                }
            }
        };
    }

    @Override
    public void onUnbind() {
        if (!PatchProxy.applyVoid(this, PhoneLoginPresenter2.class, "16")) {
            // Only the cached progress fragment is released; a later showProgressFragment creates
            // a new one.
            this.progressFragment = null;
        }
    }

    @Override
    public void onBind() {
        if (!PatchProxy.applyVoid(this, PhoneLoginPresenter2.class, "4")) {
            if (this.loginPageParams == null) {
                this.loginPageParams = new LoginPageParams();
            }
            // States are subscribed before the button is set up, so initLoginButton's disable
            // overrides anything a replayed state just enabled, until the next state event.
            subscribeStates();
            initLoginButton();
        }
    }

    private void initLoginButton() {
        if (!PatchProxy.applyVoid(this, PhoneLoginPresenter2.class, "5")) {
            setConfirmEnabled(false);
            // ConfirmClickListener checks the protocol box and then calls login().
            this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
            WeaponHI.t(16);
        }
    }

    /**
     * Builds the verify-code login state from the views: the code is normalized, while country
     * code and phone are taken as typed. Both check consumers use it.
     */
    public final LoginState buildLoginParams() {
        Object apply = PatchProxy.apply(this, PhoneLoginPresenter2.class, "14");
        if (apply != PatchProxyResult.class) {
            return (LoginState) apply;
        }
        LoginState loginState = new LoginState();
        loginState.mVerifyCode = StringUtils2.normalize(this.captchaEditText.getText().toString());
        loginState.mCountryCode = this.countryCodeView.getText().toString();
        loginState.mLoginPhoneAccount = this.phoneEditText.getText().toString();
        return loginState;
    }

    public void login() {
        if (!PatchProxy.applyVoid(this, PhoneLoginPresenter2.class, "6")) {
            // Checked before any mode-specific work; the toast is shown and confirm and its
            // progress are left untouched.
            if (!this.phoneLegal) {
                ToastUtil.show(2131887154, 2131844301);
                return;
            }
            // The mode is whatever the latest passwordLogin event set, false until one arrives.
            if (this.passwordLogin) {
                loginWithPassword();
            } else {
                loginWithVerifyCode();
            }
            WeaponHI.t(1000);
        }
    }

    private void loginWithPassword() {
        LoginState loginState;
        if (!PatchProxy.applyVoid(this, PhoneLoginPresenter2.class, "7")) {
            // Password logins show a blocking progress fragment instead of the button animation,
            // and confirm is disabled.
            showProgressFragment();
            Object apply = PatchProxy.apply(this, PhoneLoginPresenter2.class, "12");
            if (apply != PatchProxyResult.class) {
                loginState = (LoginState) apply;
            } else {
                LoginState loginState2 = new LoginState();
                loginState2.mCountryCode = this.countryCodeView.getText().toString();
                loginState2.mLoginPassword = this.passwordEditText.getText().toString();
                loginState2.mLoginPhoneAccount = this.phoneEditText.getText().toString();
                // Unlike buildLoginParams, this state sets mCurrentPhoneInput and the password,
                // and leaves the verify code unset.
                loginState2.mCurrentPhoneInput = true;
                loginState = loginState2;
            }
            // The inherited login call; PasswordLoginCallback receives the outcome.
            login(false, loginState, this.loginPageParams, new PasswordLoginCallback(this));
        }
    }

    public void loginWithVerifyCode() {
        if (!PatchProxy.applyVoid(this, PhoneLoginPresenter2.class, "8")) {
            // Disables confirm and starts the button animation before the network check.
            showConfirmProgress();
            // The check runs first: its result goes to LoginResultConsumer, and an error goes to
            // LoginErrorConsumer, which still attempts the login.
            Observable observable = checkPhoneLogin(this.countryCodeView.getText().toString(), this.phoneEditText.getText().toString());
            LoginResultConsumer loginResultConsumer = new LoginResultConsumer(this);
            LoginErrorConsumer loginErrorConsumer = new LoginErrorConsumer(this);
            observable.subscribe(loginResultConsumer, loginErrorConsumer);
        }
    }

    public void subscribeStates() {
        if (!PatchProxy.applyVoid(this, PhoneLoginPresenter2.class, "9")) {
            Subject<Boolean> eventSubject = this.passwordLoginSubject;
            if (eventSubject != null) {
                // Each subscription goes to autoDispose; a missing subject leaves its field at the
                // default.
                autoDispose(eventSubject.subscribe((Consumer<Boolean>) this::onPasswordLoginChanged));
            }
            Subject<Boolean> eventSubject2 = this.phoneLegalSubject;
            if (eventSubject2 != null) {
                autoDispose(eventSubject2.subscribe(new PhoneLegalConsumer(this)));
            }
            Subject<Boolean> eventSubject3 = this.passwordEmptySubject;
            if (eventSubject3 != null) {
                autoDispose(eventSubject3.subscribe(new PasswordEmptyConsumer(this)));
            }
            Subject<Integer> eventSubject4 = this.verifyCodeEmptySubject;
            if (eventSubject4 != null) {
                autoDispose(eventSubject4.subscribe(new VerifyCodeStateConsumer(this)));
            }
        }
    }

    public void onPasswordLoginChanged(boolean passwordLogin) {
        if (!PatchProxy.applyVoidBoolean(PhoneLoginPresenter2.class, "10", this, passwordLogin)) {
            // Switching modes re-evaluates confirm under the other mode's rule.
            this.passwordLogin = passwordLogin;
            refreshConfirmState();
        }
    }

    /**
     * Called by PhoneLegalConsumer; every state setter ends with refreshConfirmState, so the
     * button follows the newest inputs.
     */
    void onPhoneLegalChanged(Boolean legal) {
        this.phoneLegal = legal.booleanValue();
        refreshConfirmState();
    }

    void onPasswordEmptyChanged(Boolean empty) {
        this.passwordEmpty = empty.booleanValue();
        refreshConfirmState();
    }

    void onVerifyCodeStateChanged(Integer state) {
        // verifyCodeEmpty is true only for state 0; verifyCodeState keeps the raw number that
        // refreshConfirmState compares.
        this.verifyCodeEmpty = state.intValue() == 0;
        this.verifyCodeState = state.intValue();
        refreshConfirmState();
        // A full code auto-submits. With a state of 6, a legal phone and a checked protocol, the
        // verify-code login starts without a tap. This path goes straight to loginWithVerifyCode
        // and ignores passwordLogin.
        if (state.intValue() == 6) {
            if (!this.phoneLegal) {
                ToastUtil.show(2131887154, 2131844301);
                return;
            }
            // The keyboard is hidden on both branches below, before the protocol check.
            DimensionUtils.hideSoftInput(getActivity().getWindow());
            if (isProtocolChecked()) {
                loginWithVerifyCode();
            } else {
                // ProtocolDialogListener handles what happens when the dialog closes.
                LoginProtocolHelper.showLoginProtocolDialog(getActivity(), new PopupConfig(false, this.loginPageParams, new ProtocolDialogListener(this), this.prefetchOptions));
            }
        }
    }

    public final void refreshConfirmState() {
        if (!PatchProxy.applyVoid(this, PhoneLoginPresenter2.class, "11")) {
            // Password mode needs a legal phone and a non-empty password; code mode needs a legal
            // phone and a code state of exactly 6. For example, a legal phone with state 5 stays
            // disabled, and passwordEmpty is ignored in code mode.
            if (this.passwordLogin) {
                if (!this.phoneLegal || this.passwordEmpty) {
                    setConfirmEnabled(false);
                } else {
                    setConfirmEnabled(true);
                }
            } else if (!this.phoneLegal || this.verifyCodeState != 6) {
                setConfirmEnabled(false);
            } else {
                setConfirmEnabled(true);
            }
        }
    }

    public void setConfirmEnabled(boolean enabled) {
        if (!PatchProxy.applyVoidBoolean(PhoneLoginPresenter2.class, "13", this, enabled)) {
            // Both the button and its label are toggled so they keep the same enabled state.
            this.confirmButton.setEnabled(enabled);
            this.confirmBtnText.setEnabled(enabled);
        }
    }

    @Override
    public void doInject() {
        if (!PatchProxy.applyVoid(this, PhoneLoginPresenter2.class, "2")) {
            super.doInject();
            this.loginPageParams = (LoginPageParams) inject("LOGIN_PAGE_PARAMS");
            this.passwordLoginSubject = (Subject) injectSubject("KEY_IS_PASSWORD_LOGIN");
            this.phoneLegalSubject = (Subject) injectSubject("KEY_IS_INPUT_PHONE_ELEGAL");
            this.passwordEmptySubject = (Subject) injectSubject("KEY_IS_USER_INPUT_PASSWORD_EMPTY");
            this.verifyCodeEmptySubject = (Subject) injectSubject("KEY_IS_USER_INPUT_VERIFY_CODE_EMPTY");
            this.loginFailedSubject = (Subject) injectSubject("KEY_WAS_USER_LOGIN_FAILED");
            this.loginFragment = (LoginFragment) inject("FRAGMENT");
        }
    }

    @Override
    public void doBindView(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, PhoneLoginPresenter2.class, "3")) {
            super.doBindView(view);
            this.countryCodeView = (TextView) ViewFinder.find(view, R.id.country_code);
            this.phoneEditText = (EditText) ViewFinder.find(view, R.id.phone_et);
            this.captchaEditText = (EditText) ViewFinder.find(view, R.id.captcha_code_et);
            this.passwordEditText = (EditText) ViewFinder.find(view, R.id.password_et);
            this.confirmButton = ViewFinder.find(view, R.id.confirm_btn);
            this.confirmBtnText = (TextView) ViewFinder.find(view, R.id.confirm_btn_text);
            this.showPasswordSwitch = (Switch) ViewFinder.find(view, R.id.show_psd_btn);
            this.confirmProgressBar = (LottieAnimationView) ViewFinder.find(view, R.id.confirm_progress_bar);
            // A new PrefetchOptions is made on every bind, so timing and registration marks from
            // an earlier binding are not carried over.
            this.prefetchOptions = new PrefetchOptions();
        }
    }

    /**
     * Runs onBeforeLogin, then writes newRegisterUser onto the logged-in current user and, when
     * present, onto the response, before handing over to the fragment with the same flags.
     */
    public void finishLogin(LoginResponse loginResponse, boolean isNewUser, boolean flag) {
        if (!PatchProxy.applyVoidObjectBooleanBoolean(PhoneLoginPresenter2.class, "15", this, loginResponse, isNewUser, flag)) {
            onBeforeLogin();
            if (QCurrentUser.me().isLogined()) {
                QCurrentUser.me().setIsNewRegisterUser(this.newRegisterUser);
            }
            // A new number's login passes no response: its user is signed in already.
            if (loginResponse != null) {
                loginResponse.mIsNewRegisterUser = this.newRegisterUser;
            }
            this.loginFragment.finishLogin(loginResponse, isNewUser, flag);
        }
    }

    /**
     * Empty here; both success paths call it before finishing, so an override runs just before the
     * fragment completes the login.
     */
    public void onBeforeLogin() {
    }

    /**
     * Undoes showProgressFragment: dismisses the fragment if one exists and re-enables confirm;
     * the instance is kept for reuse.
     */
    public void resetLoginState() {
        if (!PatchProxy.applyVoid(this, PhoneLoginPresenter2.class, "18")) {
            ProgressFragment progressFragment = this.progressFragment;
            if (progressFragment != null) {
                progressFragment.dismiss();
            }
            setConfirmEnabled(true);
        }
    }

    /**
     * Pairs with showConfirmProgress; every result path of both callbacks calls this.
     */
    public void hideConfirmProgress() {
        if (!PatchProxy.applyVoid(this, PhoneLoginPresenter2.class, "20")) {
            // Hiding the progress also re-enables confirm.
            this.confirmProgressBar.setVisibility(View.GONE);
            setConfirmEnabled(true);
        }
    }

    public void showProgressFragment() {
        if (!PatchProxy.applyVoid(this, PhoneLoginPresenter2.class, "17")) {
            if (this.progressFragment == null) {
                this.progressFragment = new ProgressFragment();
            }
            // The fragment is shown under the tag "password_login"; the activity must be a
            // GifshowActivity for the cast to succeed.
            this.progressFragment.show(((GifshowActivity) getActivity()).getSupportFragmentManager(), "password_login");
            setConfirmEnabled(false);
        }
    }

    public void showConfirmProgress() {
        if (!PatchProxy.applyVoid(this, PhoneLoginPresenter2.class, "19")) {
            // The animation URL comes from animationProvider with argument 2, and playback starts
            // before the view becomes visible.
            this.confirmProgressBar.setAnimationFromUrl(this.animationProvider.getAnimationUrl(2));
            AnimationOptimizer.playAnimation(this.confirmProgressBar);
            // Confirm stays disabled while the animation runs.
            this.confirmProgressBar.setVisibility(View.VISIBLE);
            setConfirmEnabled(false);
        }
    }
}
