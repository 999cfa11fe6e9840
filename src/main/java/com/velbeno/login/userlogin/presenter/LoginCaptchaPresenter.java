/*
 * Drives the verification-code step of phone login: it binds the code input, fetch-code controls
 * and protocol checkbox, takes shared subjects from injection, and decides what a fetch-code tap
 * does. doBindView and initParams must run before subscribeEvents, which dereferences the bound
 * views without checks and subscribes to the injected subjects. A tap reaches fetchCode, which may
 * redirect to the one-key dialog, show a toast, ask for protocol consent, or call sendVerifyCode.
 * The countdown listener and loginCompleteConsumer share the countingDown flag and fetch-code
 * views with these methods.
 */
package com.velbeno.login.userlogin.presenter;

import util.DimensionUtils;
import util.ViewFinder;

import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.exception.AppContext;
import app.exception.JsonBuilder;

import com.airbnb.lottie.LottieAnimationView;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.login.userlogin.fragment.LoginFragment;

import app.login.callback.ClearPhoneClickListener;
import app.login.callback.RetryClickListener;
import app.login.callback.ActionClickListener;
import app.login.callback.PhoneFocusListener;
import app.login.callback.LoginFlagConsumer;
import app.login.callback.LoginStateConsumer;
import app.login.callback.VisibilityConsumer;
import app.login.callback.LoginStateColorConsumer;
import app.login.callback.LoginErrorConsumer;
import app.login.callback.LoginResultConsumer2;
import app.login.callback.InputTextWatcher;

import app.login.page.LoginPageHost;

import io.reactivex.subjects.PublishSubject;

import app.login.phone.PhoneLoginState;

import kcmp.tag.ValueRef;

import loginmodel.LoginPageParams;

import app.login.event.LoginEventReporter;

import io.reactivex.functions.Consumer;

import nf2.LoginCompleteEvent;

import logconfig.LogConfig;

import app.login3.CountDownHelper;
import app.login3.LoginProtocolHelper;

import login4.OneKeyLoginSwitch;
import login4.RoundGradientFactory;

import app.toast2.ToastUtil;

import app.login4.VisibilityListener;

import login.reason.PopupConfig;

import view.scale.ViewSizeHelper;

import app.loginpopup.LoginSwitches;
import app.loginpopup.CheckStatHelper;

import app.context.AppContextHolder;

/**
 * Every method first offers its call to PatchProxy; when that reports the call handled, the method
 * returns without running its own body.
 */
public class LoginCaptchaPresenter extends LoginPageHost {

    /**
     * Root given to doBindView; moveProtocolToBottom casts it to LinearLayout, so the layout root
     * must be one.
     */
    public View rootView;

    public ViewGroup captchaInputLayout;

    public EditText captchaEdit;

    /**
     * Bound to the same view id as phoneInfoLayout, so both fields refer to one view.
     */
    public FrameLayout phoneInfoContainer;

    public TextView fetchCodeText;

    /**
     * The large fetch-code button; sendVerifyCode reads its visibility to tell whether a tap came
     * from the button or the text, and loginCompleteConsumer hides it.
     */
    public View fetchCodeButton;

    public View passwordBottomLine;

    public FrameLayout phoneInfoLayout;

    public TextView countryCodeView;

    public EditText phoneEdit;

    public View clearCaptchaView;

    public LottieAnimationView fetchCodeProgress;

    public View loginProtocolView;

    public KwaiImageView protocolCheckbox;

    public ValueRef<LoginPageParams> loginPageParams;

    public PublishSubject<Boolean> passwordLoginSubject;

    public PublishSubject<Boolean> phoneLegalSubject;

    public PublishSubject<Boolean> passwordEmptySubject;

    public PublishSubject<Integer> verifyCodeEmptySubject;

    public PublishSubject<Boolean> phoneEmptySubject;

    public PublishSubject<Boolean> bigButtonVisibleSubject;

    public PublishSubject<Boolean> pageResumeSubject;

    public PublishSubject<PhoneLoginState> showOneKeySubject;

    /**
     * fetchCode emits 1 here when a pending one-key dialog should be shown instead of sending a
     * code.
     */
    public PublishSubject<Integer> showOneKeyDialogSubject;

    public PublishSubject<Boolean> hasShownOneKeyDialogSubject;

    public LoginFragment loginFragment;
    /**
     * True while countdown ticks arrive and false after onFinish; fetchCode refuses to send while
     * it is set.
     */
    public boolean countingDown;
    /**
     * fetchCode sends a code only while this is true; otherwise it shows a toast.
     */
    public boolean inputValid;
    public ShapeDrawable inputBackground;
    /**
     * Starts false; when set and the one-key switch is on, the next fetchCode shows the one-key
     * dialog instead. fetchCode clears it on every call, so it redirects at most one tap.
     */
    public boolean pendingOneKeyDialog;
    public CheckStatHelper lottieResources;
    public CountDownHelper.Listener countDownListener;
    public Consumer<LoginCompleteEvent> loginCompleteConsumer;

    /**
     * Both callbacks are built here so they capture this presenter; the field defaults are set
     * only when PatchProxy does not take the call.
     */
    public LoginCaptchaPresenter() {
        if (PatchProxy.applyVoid(this, LoginCaptchaPresenter.class, "1")) {
            return;
        }
        this.pendingOneKeyDialog = false;
        this.lottieResources = new CheckStatHelper();
        this.countDownListener = new CountDownHelper.Listener() {
            @Override
            public void onFinish() {
                if (PatchProxy.applyVoid(this, getClass(), "2")) {
                    return;
                }
                LoginCaptchaPresenter presenter = LoginCaptchaPresenter.this;
                // A tick or finish can arrive while the view is unbound; the null check skips it
                // and leaves countingDown unchanged.
                if (presenter.fetchCodeText != null) {
                    presenter.countingDown = false;
                    presenter.resetFetchCodeButton();
                }
            }

            @Override
            public void onProgress(int seconds) {
                if (PatchProxy.applyVoidInt(getClass(), "1", this, seconds)) {
                    return;
                }
                LoginCaptchaPresenter presenter = LoginCaptchaPresenter.this;
                TextView textView = presenter.fetchCodeText;
                if (textView != null) {
                    // Each tick disables the text and shows the fetch label followed by the
                    // seconds string in parentheses, e.g. a tick of 30 gives label + " (" +
                    // formatted 30 + ")", which also makes isResend return false.
                    presenter.countingDown = true;
                    textView.setEnabled(false);
                    LoginCaptchaPresenter.this.fetchCodeText.setTextColor(AppContext.getColor(2131104705));
                    LoginCaptchaPresenter.this.fetchCodeText.setText(AppContextHolder.CONTEXT.getString(2131842646) + " ("
                            + AppContextHolder.CONTEXT.getString(2131846101, seconds) + ")");
                }
            }
        };
        // Besides revealing the phone info and code areas, it records the hidden big button on
        // bigButtonVisibleSubject and leaves the fetch-code text disabled in the countdown colour.
        this.loginCompleteConsumer = new Consumer<LoginCompleteEvent>() {
            @Override
            public void accept(LoginCompleteEvent event) throws Exception {
                if (PatchProxy.applyVoidOneRefs(event, this, getClass(), "1")) {
                    return;
                }
                LoginCaptchaPresenter presenter = LoginCaptchaPresenter.this;
                // Hide the big fetch button and show the phone info area
                if (!PatchProxy.applyVoid(presenter, LoginCaptchaPresenter.class, "15")) {
                    View view = presenter.fetchCodeButton;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    PublishSubject<Boolean> subject = presenter.bigButtonVisibleSubject;
                    if (subject != null) {
                        subject.onNext(Boolean.FALSE);
                    }
                    FrameLayout layout = presenter.phoneInfoLayout;
                    // The password bottom line is shown only when the phone area changes to
                    // visible; an area already visible leaves the line as it is.
                    if (layout != null && layout.getVisibility() != View.VISIBLE) {
                        presenter.phoneInfoLayout.setVisibility(View.VISIBLE);
                        View bottomLine = presenter.passwordBottomLine;
                        if (bottomLine != null) {
                            bottomLine.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if (LoginCaptchaPresenter.this.getActivity() != null
                        && LoginCaptchaPresenter.this.getActivity().getIntent() != null) {
                    // Mirrors the hidden state into the activity's intent under the same key;
                    // skipped when there is no activity or intent.
                    LoginCaptchaPresenter.this.getActivity().getIntent().putExtra("KEY_CODE_BIG_BTN_VISIABLE", false);
                }
                // Show the captcha input area
                if (!PatchProxy.applyVoid(presenter, LoginCaptchaPresenter.class, "13")) {
                    ViewGroup inputLayout = presenter.captchaInputLayout;
                    if (inputLayout != null && inputLayout.getVisibility() != View.VISIBLE) {
                        presenter.captchaInputLayout.setVisibility(View.VISIBLE);
                    }
                    if (presenter.rootView != null && presenter.loginProtocolView != null) {
                        Object result = PatchProxy.apply(null, LoginSwitches.class, "1");
                        // A non-default PatchProxy result decides directly; otherwise the
                        // "newUser" switch is read with false as default, so with no config the
                        // protocol view keeps its place.
                        if (result != PatchProxyResult.class ? ((Boolean) result).booleanValue()
                                : SwitchConfigManager.getInstance().getBooleanValue("newUser", false)) {
                            presenter.moveProtocolToBottom();
                        }
                    }
                }
                TextView textView = LoginCaptchaPresenter.this.fetchCodeText;
                if (textView != null) {
                    textView.setEnabled(false);
                    LoginCaptchaPresenter.this.fetchCodeText.setTextColor(AppContext.getColor(2131104705));
                }
            }
        };
    }

    /**
     * Checks run in a fixed order: one-key redirect, then input validity and countdown, then
     * protocol consent. Example: with valid input, no countdown and the box unchecked, the
     * keyboard is hidden and the protocol dialog opens; a code is sent only if dismissing it
     * leaves the box checked.
     */
    public final void fetchCode() {
        if (PatchProxy.applyVoid(this, LoginCaptchaPresenter.class, "6")) {
            return;
        }
        if (this.showOneKeyDialogSubject != null && this.pendingOneKeyDialog && OneKeyLoginSwitch.isEnabled()) {
            this.showOneKeyDialogSubject.onNext(1);
            this.pendingOneKeyDialog = false;
            return;
        }
        // Clearing here too drops a pending redirect when the one-key switch is off or the subject
        // was not injected.
        this.pendingOneKeyDialog = false;
        if (!this.inputValid || this.countingDown) {
            ToastUtil.show(2131887154, 2131844301);
        } else if (isProtocolChecked()) {
            sendVerifyCode();
        } else {
            DimensionUtils.hideSoftInput(getActivity().getWindow());
            // loginPageParams.get() is called without a null check, so initParams must have
            // injected it.
            LoginProtocolHelper.showLoginProtocolDialog(getActivity(), new PopupConfig(false, this.loginPageParams.get(), new VisibilityListener() {
                @Override
                public void onDismiss() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    // The checkbox is refreshed first so isProtocolChecked sees the choice made in
                    // the dialog.
                    LoginProtocolHelper.updateCheckbox(LoginCaptchaPresenter.this.protocolCheckbox);
                    if (LoginCaptchaPresenter.this.isProtocolChecked()) {
                        LoginCaptchaPresenter.this.sendVerifyCode();
                    }
                }

                @Override
                public void onShow() {
                }
            }));
        }
    }

    /**
     * True only when the text equals the label resetFetchCodeButton sets after a countdown; during
     * a countdown the seconds suffix makes the comparison false. Requires fetchCodeText to be
     * bound.
     */
    public boolean isResend() {
        Object result = PatchProxy.apply(this, LoginCaptchaPresenter.class, "18");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result).booleanValue();
        }
        return this.fetchCodeText.getText().equals(getString(2131842646));
    }

    /**
     * Requires loginProtocolView to be a direct child of the LinearLayout root. Removing and
     * re-adding appends it as the last child; the edited layout params stay attached to the view,
     * so the zero top margin carries over.
     */
    public void moveProtocolToBottom() {
        if (PatchProxy.applyVoid(this, LoginCaptchaPresenter.class, "14")) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.loginProtocolView.getLayoutParams();
        layoutParams.topMargin = 0;
        LinearLayout linearLayout = (LinearLayout) this.rootView;
        linearLayout.removeView(this.loginProtocolView);
        linearLayout.addView(this.loginProtocolView);
    }

    /**
     * Restores the label, enabled state and normal colour; unlike the countdown listener, it does
     * not null-check fetchCodeText.
     */
    public void resetFetchCodeButton() {
        if (PatchProxy.applyVoid(this, LoginCaptchaPresenter.class, "17")) {
            return;
        }
        this.fetchCodeText.setText(2131842646);
        this.fetchCodeText.setEnabled(true);
        this.fetchCodeText.setTextColor(AppContext.getColor(2131103152));
    }

    public void setFetchCodeButtonEnabled(boolean enable) {
        if (PatchProxy.applyVoidBoolean(LoginCaptchaPresenter.class, "19", this, enable)) {
            return;
        }
        this.fetchCodeButton.setEnabled(enable);
    }

    /**
     * Does nothing unless the progress view, fetch text and clear view are all bound. Loading
     * swaps the text for the animated progress view; not loading swaps them back.
     */
    public void setLoadingState(boolean loading) {
        if (PatchProxy.applyVoidBoolean(LoginCaptchaPresenter.class, "16", this, loading)) {
            return;
        }
        LottieAnimationView lottieAnimationView = this.fetchCodeProgress;
        if (lottieAnimationView == null || this.fetchCodeText == null || this.clearCaptchaView == null) {
            return;
        }
        // Stops any running view animation before the state switch.
        lottieAnimationView.clearAnimation();
        if (loading) {
            this.fetchCodeProgress.setVisibility(View.VISIBLE);
            this.fetchCodeProgress.setAnimationFromUrl(this.lottieResources.getAnimationUrl(1));
        } else {
            this.fetchCodeProgress.setVisibility(View.GONE);
        }
        this.fetchCodeText.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initParams() {
        if (PatchProxy.applyVoid(this, LoginCaptchaPresenter.class, "2")) {
            return;
        }
        super.initParams();
        // PhoneInputPresenter injects several of the same keys, such as KEY_IS_INPUT_PHONE_ELEGAL
        // and KEY_IS_LOGIN_PAGE_RESUME.
        this.loginPageParams = injectRef("LOGIN_PAGE_PARAMS");
        this.passwordLoginSubject = (PublishSubject) injectValue("KEY_IS_PASSWORD_LOGIN");
        this.phoneLegalSubject = (PublishSubject) injectValue("KEY_IS_INPUT_PHONE_ELEGAL");
        this.passwordEmptySubject = (PublishSubject) injectValue("KEY_IS_USER_INPUT_PASSWORD_EMPTY");
        this.verifyCodeEmptySubject = (PublishSubject) injectValue("KEY_IS_USER_INPUT_VERIFY_CODE_EMPTY");
        this.phoneEmptySubject = (PublishSubject) injectValue("KEY_IS_USER_INPUT_PHONE_EMPTY");
        this.bigButtonVisibleSubject = (PublishSubject) injectValue("KEY_IS_USER_INPUT_CODE_BIG_BTN_VISIABLE");
        this.pageResumeSubject = (PublishSubject) injectValue("KEY_IS_LOGIN_PAGE_RESUME");
        this.loginFragment = (LoginFragment) inject("FRAGMENT");
        this.showOneKeySubject = (PublishSubject) injectValue("KEY_IS_SHOW_LOGIN_TO_ONE_KEY");
        this.showOneKeyDialogSubject = (PublishSubject) injectValue("KEY_SHOW_LOGIN_TO_ONE_KEY_DIALOG");
        this.hasShownOneKeyDialogSubject = (PublishSubject) injectValue("KEY_HAS_SHOW_LOGIN_TO_ONE_KEY_DIALOG");
    }

    @Override
    public void subscribeEvents() {
        if (PatchProxy.applyVoid(this, LoginCaptchaPresenter.class, "4")) {
            return;
        }
        // Each block below is offered to PatchProxy separately, so one can be taken over while the
        // others still run.
        if (!PatchProxy.applyVoid(this, LoginCaptchaPresenter.class, "5")) {
            ViewSizeHelper.applyScaledHeight(this.clearCaptchaView, AppContext.getDimensionPixelSize(2131165594));
        }
        if (!PatchProxy.applyVoid(this, LoginCaptchaPresenter.class, "7")) {
            setLoadingState(false);
            this.fetchCodeText.setOnClickListener(new ActionClickListener(this));
            this.fetchCodeButton.setOnClickListener(new RetryClickListener(this));
            // Built once and kept: a two-colour gradient with an 8 dp corner radius and a 1 dp
            // stroke, converted to pixels by AppContext.
            if (this.inputBackground == null) {
                int[] colors = {AppContext.getColor(2131102814), AppContext.getColor(2131102815)};
                float radius = AppContext.dpToPx(8.0f);
                float strokeWidth = AppContext.dpToPx(1.0f);
                this.inputBackground = RoundGradientFactory.INSTANCE.createRoundRectDrawable(colors, radius, strokeWidth);
            }
            this.captchaEdit.setOnFocusChangeListener(new PhoneFocusListener(this));
            this.clearCaptchaView.setOnClickListener(new ClearPhoneClickListener(this));
            this.captchaEdit.addTextChangedListener(new InputTextWatcher(this));
            if (this.phoneEmptySubject != null) {
                // autoDispose ties each subscription to this presenter; subjects that were not
                // injected are skipped.
                autoDispose(this.phoneEmptySubject.subscribe(new VisibilityConsumer(this)));
            }
        }
        if (!PatchProxy.applyVoid(this, LoginCaptchaPresenter.class, "8")) {
            if (this.phoneLegalSubject != null) {
                autoDispose(this.phoneLegalSubject.subscribe(new LoginStateColorConsumer(this)));
            }
            if (this.showOneKeySubject != null) {
                autoDispose(this.showOneKeySubject.subscribe(new LoginStateConsumer(this)));
            }
            if (this.hasShownOneKeyDialogSubject != null) {
                autoDispose(this.hasShownOneKeyDialogSubject.subscribe(new LoginFlagConsumer(this)));
            }
        }
    }

    /**
     * Returns without feedback if the country code or phone view is missing or empty. Otherwise it
     * enters the loading state, moves focus to the code field, disables the fetch text, logs the
     * tap and starts checkPhoneLogin, whose result goes to LoginResultConsumer2 and errors to
     * LoginErrorConsumer.
     */
    public void sendVerifyCode() {
        if (PatchProxy.applyVoid(this, LoginCaptchaPresenter.class, "12")) {
            return;
        }
        if (this.countryCodeView == null || this.phoneEdit == null || TextUtils.isEmpty(this.countryCodeView.getText()) || TextUtils.isEmpty(this.phoneEdit.getText())) {
            return;
        }
        setLoadingState(true);
        EditText editText = this.captchaEdit;
        if (editText != null) {
            editText.requestFocus();
        }
        TextView textView = this.fetchCodeText;
        if (textView != null) {
            textView.setEnabled(false);
        }
        View view = this.fetchCodeButton;
        // Read after the loading switch but before the request: with the big button visible the
        // tap is logged as BUTTON, otherwise as WORD.
        boolean clickedButton = view != null && view.getVisibility() == View.VISIBLE;
        if (this.fetchCodeText != null) {
            // Click log for the fetch-code action
            Class<LoginEventReporter> reporterClass = LoginEventReporter.class;
            ClientContent.ContentPackage contentPackage = this.loginFragment.getContentPackage();
            // RESENT is logged only when the text showed the reset label; otherwise the tap counts
            // as FIRST.
            boolean resend = isResend();
            if (!PatchProxy.applyVoidObjectBooleanBoolean(reporterClass, "8", null, contentPackage, resend, clickedButton)) {
                ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
                elementPackage.action = 1485;
                JsonBuilder builder = JsonBuilder.create();
                builder.putString("current_button", resend ? "RESENT" : "FIRST");
                builder.putString("click_area", clickedButton ? "BUTTON" : "WORD");
                elementPackage.params = builder.toJsonString();
                float sampleRate = LogConfig.sampleRate;
            }
        }
        // Uses the text as typed; the check at the top ensures both values are non-empty.
        checkPhoneLogin(this.countryCodeView.getText().toString(), this.phoneEdit.getText().toString())
                .subscribe(new LoginResultConsumer2(this), new LoginErrorConsumer(this));
    }

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, LoginCaptchaPresenter.class, "3")) {
            return;
        }
        // super runs first; each field is then looked up under rootView by id.
        super.doBindView(rootView);
        this.rootView = rootView;
        this.captchaInputLayout = (ViewGroup) ViewFinder.findById(rootView, com.kwai.kling.R.id.captcha_code_input);
        this.captchaEdit = (EditText) ViewFinder.findById(rootView, com.kwai.kling.R.id.captcha_code_et);
        this.phoneInfoContainer = (FrameLayout) ViewFinder.findById(rootView, com.kwai.kling.R.id.user_phone_num_info);
        this.fetchCodeText = (TextView) ViewFinder.findById(rootView, com.kwai.kling.R.id.fetch_code_tv);
        this.fetchCodeButton = ViewFinder.findById(rootView, com.kwai.kling.R.id.fetch_code_btn);
        this.passwordBottomLine = ViewFinder.findById(rootView, com.kwai.kling.R.id.password_et_bottom_line);
        this.phoneInfoLayout = (FrameLayout) ViewFinder.findById(rootView, com.kwai.kling.R.id.user_phone_num_info);
        this.countryCodeView = (TextView) ViewFinder.findById(rootView, com.kwai.kling.R.id.country_code);
        this.phoneEdit = (EditText) ViewFinder.findById(rootView, com.kwai.kling.R.id.phone_et);
        this.clearCaptchaView = ViewFinder.findById(rootView, com.kwai.kling.R.id.captcha_code_icon_clear);
        this.fetchCodeProgress = (LottieAnimationView) ViewFinder.findById(rootView, com.kwai.kling.R.id.fetch_code_progressbar);
        this.loginProtocolView = ViewFinder.findById(rootView, com.kwai.kling.R.id.login_protocol);
        this.protocolCheckbox = (KwaiImageView) ViewFinder.findById(rootView, com.kwai.kling.R.id.protocol_checkbox);
    }
}
