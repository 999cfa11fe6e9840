/*
 * Drives a two-step email screen that either registers a new account or sets a password, depending
 * on the arguments. In step one, onNextClick validates the email and both passwords and copies
 * them into fields. In registration mode it then calls checkEmail; in set-password mode it calls
 * submitPassword. Either path then calls sendVerificationCode(true), and onCodeSent moves to step
 * two and starts a 60-second resend countdown. submitRegistration sends the code with the stored
 * email and password, and onLoginSuccess or onVerifyCodeFailed finish the attempt. The flags
 * submitting, submittingCode and counting block repeat requests, and every request is owned by
 * registerPresenter's auto-disposes.
 */
package com.velbeno.login.userlogin.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.account2.AccountApi;
import toast.ToastHelper;
import app.bramevio.LoginHelper;
import app.context.AppContextHolder;
import app.exception.AppContext;
import app.account.AccountPreferences;

import backpress.BackPressable;

import com.airbnb.lottie.LottieAnimationView;
import com.kwai.kling.R;
import com.kwai.kling.track.GeneralTracker;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.login.userlogin.activity.GoogleLoginActivity;
import com.velbeno.login.userlogin.activity.PhoneLoginActivity;

import util.CountdownProvider;
import util.DimensionUtils;
import statusbar.StatusBarUtils;

import emailregister.AssetsTabConfig;
import emailregister.EmailRegisterPagePresenter;

import inflater.ViewInflater;

import java.util.HashMap;

import loginfactory.LoginExecutorFactory;

import accountmodel.LoginResponse;

import loginresult.LoginExecutor;
import loginresult.LoginResultHandler;

import prefs.AccountPrefs;
import session.SessionStore;
import storage.KeyValueStore;


import requestparams.VerifyChannelParams;


import io.reactivex.disposables.Disposable;


import service.ServiceLocator;

import textwatcher.CodeTextWatcher;
import textwatcher.InputTextWatcher;

import tracking.EventTracker;

import transformers.SchedulerTransformers;

import unnamed.RxUtils;

/**
 * Registers itself with a GifshowActivity host from onCreateView until onDestroyView, so that host
 * sends back presses to onBackPressed.
 */
public class ValmedexEmailRegisterFragment extends LoginPresenterFragment implements BackPressable {
    public static final int DEFAULT_MODE = 0;

    /**
     * Holds the resend timer subscription. cancelCountdown disposes it before each restart and
     * when the view is destroyed, so only one timer ever writes to getCodeButton.
     */
    @Nullable
    private Disposable countdownDisposable;

    /**
     * Holds the progress dialog shown while a code is submitted. Only one is tracked, because
     * showLoading dismisses any earlier one first.
     */
    @Nullable
    private ProgressFragment loadingFragment;

    /**
     * Assigned in createPresenters. Every request method returns early while it is null, and uses
     * its activity and addToAutoDisposes to gate and own the network calls.
     */
    private AssetsTabConfig registerPresenter;

    private EditText emailInput;
    private EditText passwordInput;
    private EditText confirmPasswordInput;

    private ImageView passwordIcon;
    private ImageView confirmPasswordIcon;

    private View nextButton;
    private TextView nextText;
    private LottieAnimationView nextProgress;

    private View emailBlur;
    private View passwordBlur;
    private View confirmPasswordBlur;

    private TextView emailDesc;
    private EditText codeInput;
    private View codeBlur;

    private TextView getCodeButton;
    private View getCodeLine;
    private TextView errorText;

    /**
     * Plain-text toggles for the two password fields. Both start false, so the fields start
     * masked.
     */
    private boolean passwordVisible;
    private boolean confirmPasswordVisible;

    /**
     * True from a valid next click until resetLoadingState runs. It makes onNextClick ignore
     * further clicks and keeps the next button disabled.
     */
    private boolean submitting;
    /**
     * True while a code submission is in flight. onVerifyCodeFailed and onPasswordSetSuccess clear
     * it.
     */
    private boolean submittingCode;
    /**
     * True while the resend countdown runs, and onResendClick ignores taps during that time.
     */
    private boolean counting;

    /**
     * Chooses between checkEmail/registerByEmail and setPassword/resetPasswordByEmail, and also
     * changes how page names are reported to the host.
     */
    private boolean setPasswordMode;

    private LoginHelper loginHelper = LoginHelper.INSTANCE;

    /**
     * Holds the validated values copied in onNextClick. Resends and code submission use these
     * copies rather than rereading the inputs.
     */
    private String email = "";
    private String password = "";
    /**
     * Makes the CONTINUE_BUTTON show event fire at most once per fragment instance, the first time
     * all three fields are non-empty.
     */
    private boolean continueTracked = false;

    @Override
    public final PresenterV2 createPresenters() {
        // Keeps a reference to the AssetsTabConfig it adds, because the request methods reuse its
        // activity and disposables.
        PresenterV2 presenter = super.createPresenters();
        presenter.add(registerPresenter = new AssetsTabConfig());
        presenter.add(new EmailRegisterPagePresenter());
        return presenter;
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getActivity() instanceof GifshowActivity) {
            ((GifshowActivity) getActivity()).addBackPressable(this);
        }
        Bundle args = getArguments();
        // Only the exact value set_password selects set-password mode; missing arguments or any
        // other value mean registration. The mode is set here because bindViews reads it later.
        setPasswordMode = args != null && "set_password".equals(args.getString("email_register_mode"));
        return ViewInflater.inflate(inflater, 2131558836, container);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (getActivity() instanceof GifshowActivity) {
            ((GifshowActivity) getActivity()).removeBackPressable(this);
        }
        // The timer is not one of the presenter's auto-disposes, so it is disposed here. Nulling
        // it and clearing counting lets a recreated view start a fresh countdown.
        cancelCountdown();
        countdownDisposable = null;
        counting = false;
        dismissLoading();
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.fitStatusBar(view.findViewById(R.id.root_view));
        // bindViews must run before switchStep, which dereferences the bound views.
        bindViews(view);
        switchStep(1);
        // Watchers are attached after bindViews has filled in any prefilled email, so that fill
        // does not reach them. updateNextButtonState then evaluates the prefilled state once.
        addWatchers();
        updateNextButtonState();
        focusEmailInput();
    }

    private void bindViews(View root) {
        // Close goes through onBackPressed, so in step two it returns to step one instead of
        // leaving the page.
        root.findViewById(R.id.valmedex_google_login_page_close).setOnClickListener(v -> onBackPressed());
        if (setPasswordMode) {
            // 设置密码模式下替换标题文案
            TextView reasonTitle = root.findViewById(R.id.reason_title);
            if (reasonTitle != null) {
                reasonTitle.setText(2131826632);
            }
        }

        nextButton = root.findViewById(R.id.valmedex_email_register_next);
        nextButton.setOnClickListener(v -> onNextClick());

        emailInput = root.findViewById(R.id.valmedex_email_register_email);
        passwordInput = root.findViewById(R.id.valmedex_email_register_pwd);
        confirmPasswordInput = root.findViewById(R.id.valmedex_email_register_confirm_pwd);
        passwordIcon = root.findViewById(R.id.valmedex_email_register_pwd_icon);
        confirmPasswordIcon = root.findViewById(R.id.valmedex_email_register_confirm_pwd_icon);

        emailBlur = root.findViewById(R.id.valmedex_email_register_email_blur);
        passwordBlur = root.findViewById(R.id.valmedex_email_register_pwd_blur);
        confirmPasswordBlur = root.findViewById(R.id.valmedex_email_register_confirm_pwd_blur);
        codeBlur = root.findViewById(R.id.valmedex_email_register_code_blur);

        emailDesc = root.findViewById(R.id.valmedex_email_register_email_desc);
        codeInput = root.findViewById(R.id.valmedex_email_register_code);
        nextText = root.findViewById(R.id.valmedex_email_register_next_text);
        nextProgress = root.findViewById(R.id.valmedex_email_register_next_progress);
        getCodeButton = root.findViewById(R.id.valmedex_email_register_get_code);
        getCodeLine = root.findViewById(R.id.valmedex_email_register_get_code_line);
        errorText = root.findViewById(R.id.valmedex_email_register_error);
        getCodeButton.setOnClickListener(v -> onResendClick());

        // 默认禁止按钮可点，只有在值输入完整时才可点
        setNextEnabled(false);

        // Applies the initial masked state so each field and its icon agree from the start.
        setPasswordVisible(passwordInput, passwordIcon, passwordVisible);
        setPasswordVisible(confirmPasswordInput, confirmPasswordIcon, confirmPasswordVisible);

        // 设置密码场景下：邮箱只展示不可编辑
        Bundle args = getArguments();
        if (setPasswordMode && args != null && emailInput != null) {
            String prefillEmail = args.getString("prefill_email");
            // An empty or missing prefill leaves the email editable. A disabled email field also
            // makes focusEmailInput focus the password field instead.
            if (!TextUtils.isEmpty(prefillEmail)) {
                emailInput.setText(prefillEmail);
                emailInput.setEnabled(false);
                emailInput.setFocusable(false);
                emailInput.setFocusableInTouchMode(false);
            }
        }

        passwordIcon.setOnClickListener(v -> {
            passwordVisible = !passwordVisible;
            setPasswordVisible(passwordInput, passwordIcon, passwordVisible);
        });
        confirmPasswordIcon.setOnClickListener(v -> {
            confirmPasswordVisible = !confirmPasswordVisible;
            setPasswordVisible(confirmPasswordInput, confirmPasswordIcon, confirmPasswordVisible);
        });

        codeInput.addTextChangedListener(new CodeTextWatcher(this));
    }

    private void onNextClick() {
        if (nextButton == null || !nextButton.isEnabled() || submitting) {
            return;
        }
        // Only the email is trimmed. Spaces in a password count toward its length and must match
        // exactly in the confirmation.
        String email = emailInput.getText() == null ? "" : emailInput.getText().toString().trim();
        String password = passwordInput.getText() == null ? "" : passwordInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText() == null ? "" : confirmPasswordInput.getText().toString();
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastHelper.show(getString(2131821918));
            if(getActivity() != null) {
                DimensionUtils.hideKeyboard(getActivity());
            }
            trackContinueResult(AppContext.getString(2131821918), false);
            return;
        }
        if (password.length() < 8) {
            ToastHelper.show(getString(2131823799));
            if(getActivity() != null) {
                DimensionUtils.hideKeyboard(getActivity());
            }
            trackContinueResult(AppContext.getString(2131823799), false);
            return;
        }
        if (!password.equals(confirmPassword)) {
            ToastHelper.show(getString(2131823800));
            if(getActivity() != null) {
                DimensionUtils.hideKeyboard(getActivity());
            }
            trackContinueResult(AppContext.getString(2131823800), false);
            return;
        }
        this.email = email;
        this.password = password;
        // Returns after the values are stored but before markSubmitting, so the button stays
        // usable.
        if (registerPresenter == null) {
            return;
        }
        // Marks the attempt as in flight before choosing a path, so a second tap during the
        // request is ignored.
        markSubmitting();
        if (setPasswordMode) {
            submitPassword();
        } else {
            String checkEmail = this.email;
            if (registerPresenter.getActivity() != null && !TextUtils.isEmpty(checkEmail)) {
                registerPresenter.addToAutoDisposes(RxUtils.applySchedulers(((AccountApi) ServiceLocator.get(1559932927))
                                .checkEmail(AppContextHolder.sid, checkEmail))
                        .subscribe(response -> {
                            trackContinueResult(null, true);
                            sendVerificationCode(true);
                        }, throwable -> {
                            resetLoadingState();
                            trackContinueResult(throwable.getMessage(), false);
                        }));
            }
        }
    }

    /**
     * Hides the keyboard while the request runs. updateNextButtonState picks up the flag on its
     * next call.
     */
    private void markSubmitting() {
        submitting = true;
        DimensionUtils.hideKeyboard(getActivity());
    }

    /**
     * Returns with no side effects while a submission is running, the code is shorter than 6
     * characters, or step one has not stored an email and password. Repeated calls before the code
     * is complete therefore do nothing. Disabling codeInput and setting submittingCode keep a
     * second submission out until a failure re-enables them.
     */
    public final void submitRegistration() {
        if (submittingCode || codeInput == null || codeInput.getText() == null) {
            return;
        }
        String code = codeInput.getText().toString();
        if (code.length() < 6) {
            return;
        }
        if (registerPresenter == null || TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            return;
        }
        submittingCode = true;
        codeInput.setEnabled(false);
        showLoading();

        String registerEmail = email;
        String registerPassword = password;
        // Resets the password with the code, then logs in through the executor from
        // LoginExecutorFactory with the email, sid and new password. Login success goes to
        // onLoginSuccess with the set-password event; every failure goes to onVerifyCodeFailed.
        if (setPasswordMode) {
            GeneralTracker.INSTANCE.trackStart(getActivity(), "email_pass_set_password");
            Activity activity = registerPresenter.getActivity();
            if (activity instanceof GifshowActivity && !TextUtils.isEmpty(registerEmail)
                    && !TextUtils.isEmpty(registerPassword) && !TextUtils.isEmpty(code)) {
                GifshowActivity gifshowActivity = (GifshowActivity) activity;
                HashMap<String, String> params = new HashMap<>();
                params.put("email", registerEmail.trim());
                params.put("sid", AppContextHolder.sid);
                params.put("password", registerPassword);
                LoginExecutor loginExecutor = LoginExecutorFactory.create(4);
                registerPresenter.addToAutoDisposes(RxUtils.applySchedulers(((AccountApi) ServiceLocator.get(1559932927))
                                .resetPasswordByEmail(AppContextHolder.sid, registerEmail, code, registerPassword))
                        .subscribe(response -> loginExecutor.login(gifshowActivity, params,
                                        data -> onLoginSuccess(data, "email_pass_set_password"),
                                        error -> onVerifyCodeFailed(error)),
                                throwable -> onVerifyCodeFailed(throwable.getMessage())));
            }
            // Set-password mode never falls through to the registration request below.
            return;
        }

        // Registers with the stored email, password and code, using the "mail" channel, and
        // records success under the email_register event.
        if (registerPresenter.getActivity() != null && !TextUtils.isEmpty(registerEmail)
                && !TextUtils.isEmpty(registerPassword) && !TextUtils.isEmpty(code)) {
            LoginResultHandler resultHandler = new LoginResultHandler();
            // doOnNext hands the response to resultHandler before the ioToMain transformer, so
            // that work happens upstream of the thread switch. onLoginSuccess and
            // onVerifyCodeFailed run downstream of it.
            registerPresenter.addToAutoDisposes(RxUtils.applySchedulers(((AccountApi) ServiceLocator.get(1559932927))
                            .registerByEmail(AppContextHolder.sid, registerEmail, registerPassword, code, new VerifyChannelParams("mail")))
                    .doOnNext(response -> resultHandler.processResponse(response))
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(response -> onLoginSuccess(response, "email_register"),
                            throwable -> onVerifyCodeFailed(throwable.getMessage())));
        }
    }

    /**
     * Sends with firstSend false, so the page stays on step two and only the countdown restarts.
     */
    private void onResendClick() {
        if (counting || TextUtils.isEmpty(email)) {
            return;
        }
        sendVerificationCode(false);
        EventTracker.logClick(getActivity(), "RESEND_CODE_BUTTON", new HashMap<>());
    }

    /**
     * firstSend decides whether onCodeSent moves to step two. A failed send only calls
     * resetLoadingState, which leaves the current step as it is.
     */
    public final void sendVerificationCode(boolean firstSend) {
        if (registerPresenter == null) {
            return;
        }
        Runnable onSent = () -> onCodeSent(firstSend);
        String targetEmail = email;
        if (registerPresenter.getActivity() != null && !TextUtils.isEmpty(targetEmail)) {
            registerPresenter.addToAutoDisposes(RxUtils.applySchedulers(((AccountApi) ServiceLocator.get(1559932927))
                            .sendEmailCode(AppContextHolder.sid, targetEmail, 439))
                    .subscribe(response -> onSent.run(), throwable -> resetLoadingState()));
        }
    }

    private void onCodeSent(boolean firstSend) {
        resetLoadingState();
        if (firstSend) {
            switchStep(2);
            String desc = getString(2131827682) + " " + email + " \n" + getString(2131825827);
            emailDesc.setText(desc);
            resetErrorState();
            // Clears any earlier code and error state, so step two always starts with an empty
            // field.
            codeInput.setText("");
            codeInput.requestFocus();
            if (getActivity() != null) {
                DimensionUtils.showSoftInput(getActivity(), codeInput, false);
            }
        }
        // Runs after both first sends and resends, so each successful send restarts the 60-second
        // window.
        startCountdown();
    }

    /**
     * Disposes any running timer first so two timers never race on the label. It writes "60s"
     * right away instead of waiting for the first emitted value.
     */
    private void startCountdown() {
        if (getCodeButton == null) {
            return;
        }
        cancelCountdown();
        counting = true;
        getCodeButton.setEnabled(false);
        getCodeButton.setText(formatCountdown(60000L));
        countdownDisposable = CountdownProvider.Holder.countdownProvider.timer(60000L).subscribe(this::updateResendCountdown);
    }

    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * remain is the milliseconds left, shown through formatCountdown; 42000 shows "42s". Only
     * exactly 0 ends the countdown: it clears counting, re-enables the button, shows the resend
     * label and logs its show event.
     */
    private void updateResendCountdown(long remain) {
        if (getCodeButton == null) {
            return;
        }
        if (remain == 0) {
            counting = false;
            getCodeButton.setEnabled(true);
            getCodeButton.setText(2131823566);
            EventTracker.logShow(getActivity(), "RESEND_CODE_BUTTON", "");
            return;
        }
        getCodeButton.setText(formatCountdown(remain));
    }

    /**
     * Step 1 shows the email and password controls; any other value shows the code controls.
     * nextButton's visibility also marks the current step, and onBackPressed reads it.
     */
    public final void switchStep(int step) {
        int nameVisible = step == 1 ? View.VISIBLE : View.GONE;
        int codeVisible = step == 1 ? View.GONE : View.VISIBLE;
        emailBlur.setVisibility(nameVisible);
        passwordBlur.setVisibility(nameVisible);
        passwordIcon.setVisibility(nameVisible);
        confirmPasswordBlur.setVisibility(nameVisible);
        confirmPasswordIcon.setVisibility(nameVisible);
        nextButton.setVisibility(nameVisible);

        emailDesc.setVisibility(codeVisible);
        codeBlur.setVisibility(codeVisible);
        getCodeButton.setVisibility(codeVisible);
        if (getCodeLine != null) {
            getCodeLine.setVisibility(codeVisible);
        }
        resetErrorState();

        // In set-password mode, only step one is reported to a PhoneLoginActivity host.
        // Registration reports both steps to a GoogleLoginActivity host.
        if (setPasswordMode) {
            if (step == 1 && getActivity() instanceof PhoneLoginActivity) {
                ((PhoneLoginActivity) getActivity()).updateCurrentPage("KLAPP_SET_PASSWORD_PAGE");
            }
            return;
        }

        if (getActivity() instanceof GoogleLoginActivity) {
            String pageName = step == 1 ? "EMAIL_INPUT_PAGE" : "VERIFICATION_CODE_PAGE";
            ((GoogleLoginActivity) getActivity()).setCurrentPage(pageName);
        }
    }

    private void addWatchers() {
        // One watcher instance is shared by all three fields.
        InputTextWatcher watcher = new InputTextWatcher(this);
        emailInput.addTextChangedListener(watcher);
        passwordInput.addTextChangedListener(watcher);
        confirmPasswordInput.addTextChangedListener(watcher);
    }

    /**
     * A disabled email field means the email was prefilled, so focus goes to the password field.
     * Otherwise focusability is switched back on before the email field takes focus.
     */
    private void focusEmailInput() {
        if (getActivity() == null) {
            return;
        }
        if (emailInput != null && !emailInput.isEnabled()) {
            if (passwordInput != null) {
                passwordInput.requestFocus();
                DimensionUtils.showSoftInput(getActivity(), passwordInput, false);
            }
        } else if (emailInput != null) {
            emailInput.setFocusable(true);
            emailInput.setFocusableInTouchMode(true);
            emailInput.requestFocus();
            DimensionUtils.showSoftInput(getActivity(), emailInput, false);
        }
    }

    /**
     * Only checks that the fields are non-empty; full validation happens in onNextClick. The
     * button stays disabled while submitting is set, even when all three fields are filled.
     */
    public final void updateNextButtonState() {
        String email = emailInput.getText() == null ? "" : emailInput.getText().toString().trim();
        String password = passwordInput.getText() == null ? "" : passwordInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText() == null ? "" : confirmPasswordInput.getText().toString();
        boolean enabled = !TextUtils.isEmpty(email) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword);
        if (enabled && !continueTracked) {
            continueTracked = true;
            EventTracker.logShowWithParams(getActivity(), "CONTINUE_BUTTON", new HashMap<>());
        }
        setNextEnabled(enabled && !submitting);
    }

    /**
     * Keeps the label's enabled state in step with the button. The null checks allow calls before
     * views are bound.
     */
    private void setNextEnabled(boolean enabled) {
        if (nextButton != null  ) {
            nextButton.setEnabled(enabled);
        }
        if (nextText != null) {
            nextText.setEnabled(enabled);
        }
    }

    /**
     * Returns early when either view is null. visible true sets the visible-password text type and
     * one icon; false sets the masked type and the other icon.
     */
    public final void setPasswordVisible(@Nullable EditText input, @Nullable ImageView iconView, boolean visible) {
        if (input == null || iconView == null) {
            return;
        }
        // 保留原有字体，避免切换明文/密文时失效
        Typeface typeface = input.getTypeface();
        if (visible) {
            input.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            iconView.setImageResource(2131232389);
        } else {
            input.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            iconView.setImageResource(2131232390);
        }
        input.setTypeface(typeface);
        // Puts the cursor after the last character, so toggling visibility leaves it at the end of
        // the text.
        Editable editable = input.getText();
        if (editable != null) {
            input.setSelection(editable.length());
        }
    }

    /**
     * The activated state is how onVerifyCodeFailed marks the code field as failed; this clears it
     * and hides the error text.
     */
    public final void resetErrorState() {
        if (codeInput != null && codeInput.isActivated()) {
            codeInput.setActivated(false);
        }
        if (errorText != null && errorText.getVisibility() == View.VISIBLE) {
            errorText.setVisibility(View.GONE);
        }
    }

    /**
     * Clears only submitting, not submittingCode. It stops and hides the progress animation,
     * restores the label, and recomputes whether the next button may be enabled.
     */
    public final void resetLoadingState() {
        submitting = false;
        if (nextProgress != null) {
            nextProgress.cancelAnimation();
            nextProgress.setVisibility(View.GONE);
        }
        if (nextText != null) {
            nextText.setVisibility(View.VISIBLE);
        }
        updateNextButtonState();
    }

    /**
     * Clears the code so it must be typed again, and re-enables and refocuses the field. A null or
     * empty error hides the error text instead of showing a blank line. A failure result is
     * tracked only in set-password mode.
     */
    private void onVerifyCodeFailed(String error) {
        dismissLoading();
        submittingCode = false;
        if (setPasswordMode) {
            // 设置密码模式下的失败埋点
            GeneralTracker.INSTANCE.trackResult(getActivity(), "email_pass_set_password", error == null ? "" : error, false);
        }
        if (codeInput != null) {
            codeInput.setEnabled(true);
            codeInput.setText("");
            codeInput.setActivated(true);
            codeInput.requestFocus();
            DimensionUtils.showSoftInput(codeInput.getContext(), codeInput, true);
        }
        if (errorText != null) {
            if (!TextUtils.isEmpty(error)) {
                errorText.setText(error);
                errorText.setVisibility(View.VISIBLE);
            } else {
                errorText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Needs a FragmentActivity host for its fragment manager. The dialog cannot be cancelled, so
     * it stays until dismissLoading runs.
     */
    private void showLoading() {
        Activity activity = getActivity();
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        dismissLoading();
        ProgressFragment fragment = new ProgressFragment();
        fragment.setLabelRes(2131823774);
        fragment.setCancelable(false);
        fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "valmedex_email_register_loading");
        loadingFragment = fragment;
    }

    /**
     * Dismisses allowing state loss, so it also works from async callbacks and onDestroyView after
     * state may have been saved. The reference is dropped even if the dialog was never added.
     */
    public final void dismissLoading() {
        if (loadingFragment != null) {
            if (loadingFragment.isAdded()) {
                loadingFragment.dismissAllowingStateLoss();
            }
            loadingFragment = null;
        }
    }

    /**
     * Pops only when the back stack has entries. A PhoneLoginActivity host is then told the
     * current page is KLAPP_EMAIL_LOGIN.
     */
    public final void popBackStack2() {
        if (getActivity() != null) {
            if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getActivity().getSupportFragmentManager().popBackStack();
                if(getActivity() instanceof PhoneLoginActivity){
                    ((PhoneLoginActivity)getActivity()).updateCurrentPage("KLAPP_EMAIL_LOGIN");
                }
            }
        }
    }

    @Override
    public final String getPageName() {
        return "EMAIL_LOGIN";
    }

    @Override
    public final int getFragmentType() {
        return 1;
    }

    /**
     * Step two (next button gone) returns to step one. Otherwise, when the back stack has entries,
     * it pops: through popBackStack2 in set-password mode, or directly with REGISTER_PAGE reported
     * in registration mode. With an empty stack it finishes the activity. Every path returns true,
     * so the host never handles the press itself.
     */
    @Override
    public final boolean onBackPressed() {
        if (getActivity() != null) {
            if (nextButton.getVisibility() == View.GONE) {
                switchStep(1);
                return true;
            }
            if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                // 设置密码模式下返回上一页
                if (setPasswordMode) {
                    popBackStack2();
                } else {
                    getActivity().getSupportFragmentManager().popBackStack();
                    if (getActivity() instanceof GoogleLoginActivity) {
                        ((GoogleLoginActivity) getActivity()).setCurrentPage("REGISTER_PAGE");
                    }
                }
                return true;
            }
            getActivity().finish();
        }
        return true;
    }

    /**
     * fail_result is empty on success or when reason is null; is_success is "1" or "0". Example:
     * reason "x" with success false gives fail_result "x" and is_success "0".
     */
    public final void trackContinueResult(@Nullable String reason, boolean success) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fail_result", success || reason == null ? "" : reason);
        params.put("is_success", success ? "1" : "0");
        EventTracker.logClick(getActivity(), "CONTINUE_BUTTON", params);
    }

    /**
     * Success sends the first code, so step two follows. An error hands its message to
     * onPasswordSetSuccess.
     */
    public final void submitPassword() {
        if (registerPresenter == null) {
            return;
        }
        String newPassword = password;
        if (registerPresenter.getActivity() != null && !TextUtils.isEmpty(newPassword)) {
            registerPresenter.addToAutoDisposes(RxUtils.applySchedulers(((AccountApi) ServiceLocator.get(1559932927))
                            .setPassword(AppContextHolder.sid, newPassword))
                    .subscribe(response -> sendVerificationCode(true),
                            throwable -> onPasswordSetSuccess(throwable.getMessage())));
        }
    }

    /**
     * Clears both submitting flags and re-enables the button. It shows a non-empty message as a
     * toast, tracks the set-password result with success false, and leaves through popBackStack2.
     */
    private void onPasswordSetSuccess(String message) {
        dismissLoading();
        submittingCode = false;
        resetLoadingState();
        if(!TextUtils.isEmpty(message)){
            ToastHelper.show(message);
        }
        GeneralTracker.INSTANCE.trackResult(getActivity(), "email_pass_set_password", message == null ? "" : message, false);
        popBackStack2();
    }

    /**
     * Stores the email as the last login, clears the last phone and country code, and writes the
     * last platform and login type. It tracks success even if the activity is gone, but only hands
     * off to LoginResultHandler while an activity is attached.
     */
    public final void onLoginSuccess(@NonNull LoginResponse data, @NonNull String successEvent) {
        dismissLoading();
        FragmentActivity activity = getActivity();
        SessionStore.setLastLoginMail(email);
        AccountPrefs.setLastLoginPhone("");
        AccountPrefs.setLastLoginCountryCode("");
        AccountPreferences.setLastThirdPlatform(9);
        KeyValueStore.putString("LAST_LOGIN_TYPE", "last_login_by_email");
        GeneralTracker.INSTANCE.trackResult(activity, successEvent, "", true);
        if (activity != null) {
            LoginResultHandler.onLoginSuccess(activity, data, false, null, "other", false);
        }
    }

    /**
     * Integer division drops the fraction: 60000 gives "60s", 59999 gives "59s" and 999 gives
     * "0s".
     */
    public final String formatCountdown(long remainTimeMillis) {
        StringBuilder builder = new StringBuilder();
        return builder.append(remainTimeMillis / 1000).append("s").toString();
    }
}
