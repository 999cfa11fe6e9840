/*
 * Runs the password-entry step of a captcha-based password reset. It checks the new password as
 * the user types, checks it again on submit, and then sends the reset request. onInit pulls in the
 * captcha code reference, the host fragment and an optional empty-input subject, doBindView looks
 * up the views, and onBind wires the listeners, so views must be bound before onBind runs.
 * clickNext rejects invalid input and asks about weak passwords the first time only. resetPassword
 * then calls the API in the background. The shared nextClicked flag records that the weak-password
 * choice has been made.
 */
package com.velbeno.login.userlogin.presenter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.dialog.DialogHelper;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.userlogin.fragment.CaptchaResetPasswordFragment;

import app.login.presenter.DialogPrimaryListener;
import app.login.presenter.DialogSecondaryListener;
import app.login.presenter.FinishWithResultConsumer;
import app.login.presenter.ImeSubmitListener;
import app.login.presenter.LoginClickListener;
import app.login.presenter.PasswordVisibilityListener;

import app.error.ErrorConsumer;

import io.reactivex.subjects.PublishSubject;

import layout.LayoutConstants;

import login.LoginActionHandler;

import password.PasswordUtils;

import kcmp.tag.ValueRef;

import request.ResetPasswordFunction;
import request.ResetPasswordRequester;

import schedulers.SchedulerConfig;

import screen.DisplayUtils;
import screen.StringUtils;
import screen.ViewUtils;

import text.TextWatcherAdapter;

import toast.ToastUtils;

import validate.InputValidator;

public class ResetPasswordInputPresenter extends PresenterV2 {
    public View clearButton;
    public EditText passwordEditText;
    public View promptView;
    public View finishButton;
    public Switch showPasswordSwitch;
    /**
     * Holds the captcha code from the earlier verification step; resetPassword reads it when it
     * sends the request, so it uses whatever value is current then.
     */
    public ValueRef<String> verifyCaptchaCode;
    public CaptchaResetPasswordFragment resetPasswordFragment;
    /**
     * Set to true by either handler branch in clickNext; after that, submits skip the strength
     * check and the dialog and call resetPassword directly.
     */
    public boolean nextClicked = false;
    /**
     * Gets true when the field becomes empty and false otherwise, on every text change.
     */
    public PublishSubject<Boolean> emptyInputSubject;

    @Override
    public void onInit() {
        verifyCaptchaCode = injectRef("VERIFY_CAPTCHA_CODE");
        resetPasswordFragment = (CaptchaResetPasswordFragment) inject("FRAGMENT");
        emptyInputSubject = (PublishSubject<Boolean>) injectOptional("KEY_IS_USER_INPUT_PASSWORD_EMPTY");
    }

    @Override
    public void onBind() {
        // Caps input at 20 characters, the same upper bound the text watcher checks.
        passwordEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        passwordEditText.setOnEditorActionListener(new ImeSubmitListener(this));
        finishButton.setOnClickListener(new LoginClickListener(this));
        // Starts masked; the switch is reset to unchecked below to match that state.
        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEditText.requestFocus();
        DisplayUtils.showKeyboard(getActivity(), passwordEditText, true);
        showPasswordSwitch.setChecked(false);
        showPasswordSwitch.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        passwordEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (null != editable && !StringUtils.isEmpty(editable.toString())) {
                    emptyInputSubject.onNext(false);
                    // A non-empty value must be 8 to 20 characters and pass PasswordUtils to
                    // enable the finish button; for example, "abc1234" (7 characters) disables it
                    // and shows the prompt.
                    if (editable.length() < 8 || editable.length() > 20 || !PasswordUtils.isValidPassword(editable.toString())) {
                        finishButton.setEnabled(false);
                        DisplayUtils.setVisibility(promptView, View.VISIBLE, true);
                    } else {
                        DisplayUtils.setVisibility(promptView, View.INVISIBLE, true);
                        finishButton.setEnabled(true);
                    }
                    // The clear button is shown for any non-empty text, valid or not.
                    DisplayUtils.setVisibility(clearButton, View.VISIBLE, true);
                } else {
                    // Null or empty text disables finishing and hides both the prompt and the
                    // clear button.
                    emptyInputSubject.onNext(true);
                    finishButton.setEnabled(false);
                    DisplayUtils.setVisibility(promptView, View.INVISIBLE, true);
                    DisplayUtils.setVisibility(clearButton, View.INVISIBLE, true);
                }
            }
        });
    }

    @Override
    public void doBindView(View rootView) {
        clearButton = ViewUtils.findView(rootView, R.id.clear_layout);
        passwordEditText = (EditText) ViewUtils.findView(rootView, R.id.login_psd_et);
        promptView = ViewUtils.findView(rootView, R.id.psd_prompt);
        finishButton = ViewUtils.findView(rootView, R.id.reset_psw_finish);
        showPasswordSwitch = (Switch) ViewUtils.findView(rootView, R.id.show_psd_btn);
    }


    public void resetPassword() {
        FinishWithResultConsumer resultConsumer = new FinishWithResultConsumer(this);
        ResetPasswordRequester requester = new ResetPasswordRequester();
        // Both inputs are read on the calling thread, before subscribeOn moves the request chain
        // onto the background scheduler.
        final String captchaCode = verifyCaptchaCode.get();
        final String password = StringUtils.getText(passwordEditText).toString();
        // prepare() runs first, and its result is passed through ResetPasswordFunction with the
        // captcha and password. Success goes to FinishWithResultConsumer; failures go through
        // ErrorConsumer's own handling.
        requester.api.prepare()
                .flatMap(new ResetPasswordFunction(requester, captchaCode, password))
                .subscribeOn(SchedulerConfig.BACKGROUND)
                .subscribe(resultConsumer, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        throwable.getMessage();
                        float xOffset = LayoutConstants.xOffset;
                    }
                });
    }

    public final void clickNext() {
        resetPasswordFragment.logAction("done");

        DisplayUtils.hideKeyboard(getActivity());
        final String password = StringUtils.getText(passwordEditText).toString();
        // Only non-empty text gets the character and validator checks; an empty password goes
        // straight on to the submit logic.
        if (!StringUtils.isEmpty(password)) {
            boolean hasChinese = false;
            if (!StringUtils.isEmpty(password)) {
                char[] chars = password.toCharArray();
                for (char c : chars) {
                    Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
                    // Any single character in these Unicode blocks rejects the password; for
                    // example, a full-width "Ａ" (halfwidth and fullwidth forms) or an em dash
                    // (general punctuation).
                    if (unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                            || unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                            || unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                            || unicodeBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION
                            || unicodeBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                            || unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
                        hasChinese = true;
                        break;
                    }
                }
            }
            // Rejecting shows a toast and returns without touching nextClicked, so the next valid
            // submit still goes through the strength check.
            if (hasChinese || InputValidator.INSTANCE.validate(password).hasError()) {
                ToastUtils.show(2131887140, 2131829590);
                return;
            }
        }
        // On the first accepted submit, a handler decides between sending now and letting the user
        // edit the password; later submits go to the else branch.
        if (!nextClicked) {
            ((GifshowActivity) getActivity()).getUrl();
            LoginActionHandler handler = new LoginActionHandler() {
                @Override
                public void onNext() {
                    nextClicked = true;
                    resetPasswordFragment.logClickEvent("CLICK_NEXT", 33, 825);
                    resetPassword();
                }

                @Override
                public void onModifyPassword() {
                    // Moves the cursor to the end of the existing text so the user can keep
                    // editing; the next valid submit skips the dialog because nextClicked is now
                    // true.
                    nextClicked = true;
                    resetPasswordFragment.logClickEvent("MODIFY_PASSWORD", 33, 829);
                    if (StringUtils.getText(passwordEditText).length() > 0) {
                        passwordEditText.setSelection(StringUtils.getText(passwordEditText).length());
                    }
                }
            };
            // Strong passwords are sent at once; weaker ones open a dialog whose two buttons route
            // to the handler through the primary and secondary listeners.
            if (PasswordUtils.isStrongPassword(password)) {
                handler.onNext();
            } else {
                // ask whether to keep the password or change it
                KSDialog.Builder builder = new KSDialog.Builder(getActivity());
                builder.setTitleText(2131838158);
                builder.setContentText(2131838147);
                builder.setPositiveText(2131838154);
                builder.onPositive(new DialogPrimaryListener(handler));
                builder.onNegative(new DialogSecondaryListener(handler));
                DialogHelper.show(builder);
            }
        } else {
            // Reached only after a handler has run, so the password is sent without asking again.
            resetPassword();
        }
    }
}
