/*
 * Drives the new-password step of a password reset that uses an injected verification code. onBind
 * caps the field at 20 characters and checks it on every edit, which enables the finish button and
 * toggles the prompt and clear views. submit rejects CJK and other disallowed characters, then
 * either resets at once or first asks for confirmation when isValid2 fails. resetPassword sends
 * the code and password through a key-pair fetch and SmsLoginFunction into LoginResultConsumer.
 * skipConfirm is set by either dialog choice and lets later submits reset without asking again.
 */
package com.velbeno.login.userlogin.presenter;

import util.DimensionUtils;
import util.StringUtils2;
import util.ViewFinder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import callback.PasswordConfirmListener;

import checker.IllegalCharChecker;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.dialog.DialogHelper;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.userlogin.fragment.CaptchaResetPasswordFragment;

import app.error.ErrorConsumer;

import app.login.callback.CancelDialogListener;
import app.login.callback.ConfirmDialogListener;
import app.login.callback.ImeActionListener;
import app.login.callback.LoginButtonClickListener;
import app.login.callback.LoginResultConsumer;
import app.login.callback.PasswordVisibilityListener;

import app.log.report.EventLogUtils;

import io.reactivex.Observable;

import kcmp.tag.ValueRef;

import app.account.login.AccountLoginRepository;
import app.account.login.SmsLoginFunction;

import schedulers.AppSchedulers;

import io.reactivex.subjects.PublishSubject;

import app.toast2.ToastUtil;

import app.loginpopup.PasswordValidation;

import widget.SimpleTextWatcher;

public class ResetPasswordPresenter extends PresenterV2 {
    public EditText passwordEditText;

    public View clearView;
    public View finishButton;
    public View passwordPrompt;

    public Switch showPasswordSwitch;

    public ValueRef<String> verifyCaptchaCode;
    public CaptchaResetPasswordFragment captchaFragment;

    /**
     * Gets TRUE on each edit that leaves the field empty and FALSE on each edit that leaves text
     * in it.
     */
    public PublishSubject<Boolean> passwordEmptySubject;

    // 密码确认弹窗已处理过，再次提交时直接重置
    public boolean skipConfirm;

    public ResetPasswordPresenter() {
        if (PatchProxy.applyVoid(this, ResetPasswordPresenter.class, "1")) {
            return;
        }
        // A new presenter's first submit goes through the confirm step.
        this.skipConfirm = false;
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, ResetPasswordPresenter.class, "4")) {
            return;
        }
        // The filter cuts typed or pasted text at 20 characters, so the field itself also enforces
        // the watcher's upper bound of 20.
        passwordEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
        passwordEditText.setOnEditorActionListener(new ImeActionListener(this));
        finishButton.setOnClickListener(new LoginButtonClickListener(this));

        // Input starts masked and the switch starts unchecked, so the two agree before the user
        // touches the switch.
        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                .TYPE_TEXT_VARIATION_PASSWORD);
        // The field takes focus and the soft keyboard opens as soon as the presenter binds.
        passwordEditText.requestFocus();
        DimensionUtils.showSoftInput(getActivity(), passwordEditText, true);

        showPasswordSwitch.setChecked(false);
        showPasswordSwitch.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        passwordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.applyVoidOneRefs(s, this, getClass(), "1")) {
                    return;
                }
                // Null or empty text disables finish and hides both the prompt and the clear view.
                // Any other text goes through the length and letter-and-digit check below.
                if (s != null && !StringUtils2.isEmpty(s.toString())) {
                    passwordEmptySubject.onNext(Boolean.FALSE);
                    // Finish is enabled only for 8 to 20 characters that also pass hasLetterAndDigit. For
                    // example, 7 characters show the prompt and disable the button.
                    if (s.length() >= 8 && s.length() <= 20 && PasswordValidation.hasLetterAndDigit(s.toString())) {
                        DimensionUtils.setVisibility(passwordPrompt, View.INVISIBLE, true);
                        finishButton.setEnabled(true);
                    } else {
                        finishButton.setEnabled(false);
                        DimensionUtils.setVisibility(passwordPrompt, View.VISIBLE, true);
                    }
                    // The clear view shows for any non-empty text, valid or not.
                    DimensionUtils.setVisibility(clearView, View.VISIBLE, true);
                } else {
                    passwordEmptySubject.onNext(Boolean.TRUE);
                    finishButton.setEnabled(false);
                    DimensionUtils.setVisibility(passwordPrompt, View.INVISIBLE, true);
                    DimensionUtils.setVisibility(clearView, View.INVISIBLE, true);
                }
            }
        });
    }

    public void resetPassword() {
        if (PatchProxy.applyVoid(this, ResetPasswordPresenter.class, "6")) {
            return;
        }
        // Each call makes a new repository and consumer, so repeated submits share nothing.
        LoginResultConsumer consumer = new LoginResultConsumer(this);
        AccountLoginRepository repository = new AccountLoginRepository();
        // The verification code is read from the injected ref at call time, so its latest value is
        // sent.
        String captchaCode = verifyCaptchaCode.get();
        String password = StringUtils2.textOf(passwordEditText).toString();
        Object result = PatchProxy.applyTwoRefs(captchaCode, password, repository, AccountLoginRepository.class, "4");
        // An observable supplied through PatchProxy replaces the default chain. Otherwise the key
        // pair is fetched first and then flatMapped through SmsLoginFunction built with the code
        // and password, all subscribed on the background scheduler.
        Observable observable = result != PatchProxyResult.class
                ? (Observable) result
                : repository.client.fetchKeyPair()
                        .flatMap(new SmsLoginFunction(repository, captchaCode, password))
                        .subscribeOn(AppSchedulers.BACKGROUND);
        observable.subscribe(consumer, new ErrorConsumer() {
            @Override
            public void accept(Throwable t) throws Exception {
                if (PatchProxy.applyVoidOneRefs(t, this, getClass(),
                        "1")) {
                    return;
                }
                // The default error handling runs first. The failure is then logged under
                // reset_password_failed with the throwable's message, which may be null.
                super.accept(t);
                EventLogUtils.logEvent("reset_password_failed", t.getMessage(), 13);
            }
        });
    }

    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, ResetPasswordPresenter.class, "2")) {
            return;
        }
        verifyCaptchaCode = injectRef("VERIFY_CAPTCHA_CODE");
        captchaFragment = (CaptchaResetPasswordFragment) inject("FRAGMENT");
        passwordEmptySubject = (PublishSubject<Boolean>) injectOptional("KEY_IS_USER_INPUT_PASSWORD_EMPTY");
    }

    public final void submit() {
        if (PatchProxy.applyVoid(this, ResetPasswordPresenter.class, "5")) {
            return;
        }
        // The "done" click is logged and the keyboard hidden before any check, so both happen even
        // when submission stops early.
        captchaFragment.logClickEvent("done");
        DimensionUtils.hideSoftInput(getActivity());
        String password = StringUtils2.textOf(passwordEditText).toString();
        // Character checks run only on non-empty text; an empty password goes straight to the
        // confirm step.
        if (!StringUtils2.isEmpty(password)) {
            boolean empty = StringUtils2.isEmpty(password);
            boolean containsCjk = false;
            if (!empty) {
                // 密码中不允许出现中文字符及全角标点
                for (char c : password.toCharArray()) {
                    // Each char's Unicode block is tested. Example: "abc１２３" with full-width
                    // digits hits HALFWIDTH_AND_FULLWIDTH_FORMS, and a curly quote hits
                    // GENERAL_PUNCTUATION, so both are rejected.
                    Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
                    if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                            || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                            || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                            || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                            || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                            || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
                        containsCjk = true;
                        break;
                    }
                }
            }
            // If either check fails, a toast is shown and the method returns without sending
            // anything or changing skipConfirm.
            if (containsCjk || IllegalCharChecker.INSTANCE.check(password).isIllegal()) {
                ToastUtil.show(2131887154, 2131830675);
                return;
            }
        }

        if (!skipConfirm) {
            // The host must be a GifshowActivity. The URL is only passed to the PatchProxy
            // dispatch below.
            String loginCallerUrl = ((GifshowActivity) getActivity()).getUrl();
            PasswordConfirmListener confirmListener = new PasswordConfirmListener() {
                @Override
                public void onConfirm() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    // Set before resetting, so a retry after a failed request submits without the
                    // dialog.
                    skipConfirm = true;
                    captchaFragment.logActionEvent("CLICK_NEXT", 33, 825);
                    resetPassword();
                }

                @Override
                public void onModify() {
                    if (PatchProxy.applyVoid(this, getClass(), "2")) {
                        return;
                    }
                    // Choosing to modify also sets the flag, so the edited password is sent next
                    // time without another confirm. The cursor then moves to the end of the text.
                    skipConfirm = true;
                    captchaFragment.logActionEvent("MODIFY_PASSWORD", 33, 829);
                    if (StringUtils2.textOf(passwordEditText).length() > 0) {
                        passwordEditText.setSelection(StringUtils2.textOf(passwordEditText).length());
                    }
                }
            };
            if (PatchProxy.applyVoidThreeRefs(loginCallerUrl, password, confirmListener, this, ResetPasswordPresenter.class, "7")) {
                return;
            }
            // A password that passes isValid2 runs onConfirm directly, which sets skipConfirm and
            // resets at once. Any other password opens the dialog, whose positive and negative
            // buttons go through ConfirmDialogListener and CancelDialogListener, both wrapping the
            // same listener.
            if (PasswordValidation.isValid2(password)) {
                confirmListener.onConfirm();
            } else {
                KSDialog.Builder builder = new KSDialog.Builder(getActivity());
                builder.setTitleRes(2131840069);
                builder.setContentRes(2131840058);
                builder.setActionRes(2131840065);
                builder.onPositive(new ConfirmDialogListener(confirmListener));
                builder.onNegative(new CancelDialogListener(confirmListener));
                DialogHelper.show(builder);
            }
        } else {
            // After either dialog choice, submits go straight to the reset request, but still only
            // after the character checks above.
            resetPassword();
        }
    }

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, ResetPasswordPresenter.class, "3")) {
            return;
        }
        // onBind uses passwordEditText, finishButton and showPasswordSwitch directly, so their ids
        // must exist in the bound layout.
        clearView = ViewFinder.findView(rootView, R.id.clear_layout);
        passwordEditText = (EditText) ViewFinder.findView(rootView, R.id.login_psd_et);
        passwordPrompt = ViewFinder.findView(rootView, R.id.psd_prompt);
        finishButton = ViewFinder.findView(rootView, R.id.reset_psw_finish);
        showPasswordSwitch = (Switch) ViewFinder.findView(rootView, R.id.show_psd_btn);
    }
}
