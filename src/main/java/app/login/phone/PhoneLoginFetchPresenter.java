/*
 * Decides whether to put the one-key login dialog over the phone login page, and passes the
 * dialog's state to other presenters through injected PublishSubjects. doInject takes the
 * fragment, the page params and the subjects; doBindView finds the three input fields; onBind
 * reads the password-login flag and subscribes four consumers. showOneKeyDialog, which
 * PrefetchResultConsumer calls after a successful prefetch, builds a OneKeyLoginDialog inside a
 * bottom sheet. It ties OneKeyDialogListener, DialogShownConsumer and OneKeyDialogPrefetchConsumer
 * to one shared Ref.BooleanRef and publishes PhoneLoginState values on oneKeyLoginSubject.
 * onUnbind clears the keyboard helper's pending list.
 */
package app.login.phone;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.account.AccountSystem;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;
import com.velbeno.login.userlogin.fragment.LoginFragment;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.login.ui.AbstractLoginPopup;
import app.login.ui.OneKeyLoginDialog;

import loginmodel.LoginPageParams;

import app.callback5.ActivityResultListener;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;

import io.reactivex.subjects.PublishSubject;

import app.login.keyboard.KeyboardHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.Ref;

import util.ViewFinder;

@SourceDebugExtension("SMAP\nPhoneLoginFetchPresenter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PhoneLoginFetchPresenter.kt\ncom/velbeno/login/userlogin/presenter/phonelogin/PhoneLoginFetchPresenter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,278:1\n1#2:279\n*E\n")
public final class PhoneLoginFetchPresenter extends PresenterV2 {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Each PublishSubject below is set by key in doInject, and every use of one in this file
     * checks it for null first.
     */
    @Nullable
    public PublishSubject<Boolean> userInputPhoneEmpty;

    @Nullable
    public LoginPageParams loginParams;
    @Nullable
    public PublishSubject<Boolean> phoneProtocolCheck;
    @Nullable
    public PublishSubject<PhoneLoginState> oneKeyLoginSubject;
    @Nullable
    public PublishSubject<Boolean> hasShownOneKeyDialogSubject;
    @Nullable
    public PublishSubject<Boolean> oneKeyDialogProtocolCheck;
    @Nullable
    public EditText passwordEditText;
    @Nullable
    public EditText phoneEditText;
    @Nullable
    public PublishSubject<Boolean> passwordLoginSwitch;
    @Nullable
    public PublishSubject<Integer> showOneKeyDialogSubject;
    @Nullable
    public EditText captchaEditText;
    /**
     * Set once the bottom sheet has been shown; while it is true, showOneKeyDialog returns at its
     * guard without building another dialog.
     */
    public boolean dialogShowing;
    /**
     * While true, showOneKeyDialog returns without showing the dialog.
     */
    public boolean passwordLogin;

    @Nullable
    public LoginFragment loginFragment;

    @Nullable
    public OneKeyLoginDialog oneKeyDialog;

    public final static class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public PhoneLoginFetchPresenter() {

        if (PatchProxy.applyVoid(this, PhoneLoginFetchPresenter.class, "1")) {
            return;
        }
        // Starts true so the dialog stays blocked until onBind reads the real mode from the page
        // params.
        this.passwordLogin = true;
    }

    @Nullable
    public final PublishSubject<Boolean> getHasShownOneKeyDialogSubject() {
        return this.hasShownOneKeyDialogSubject;
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, PhoneLoginFetchPresenter.class, "4")) {
            return;
        }
        LoginPageParams loginPageParams = this.loginParams;
        // When the page params are missing, the flag is treated as false, which leaves the dialog
        // allowed.
        this.passwordLogin = (loginPageParams != null) ? loginPageParams.mIsPasswordLogin : false;
        // The four subscriptions are made only when PatchProxy does not take over this step, and
        // each one is handed to autoDispose.
        if (!PatchProxy.applyVoid(this, PhoneLoginFetchPresenter.class, "5")) {
            PublishSubject<Boolean> eventSubject = this.passwordLoginSwitch;
            if (eventSubject != null) {
                autoDispose(eventSubject.subscribe(new CheckedStateConsumer(this)));
            }
            PublishSubject<Integer> eventSubject2 = this.showOneKeyDialogSubject;
            if (eventSubject2 != null) {
                autoDispose(eventSubject2.subscribe(new StepChangeConsumer(this)));
            }
            PublishSubject<Boolean> eventSubject3 = this.phoneProtocolCheck;
            if (eventSubject3 != null) {
                autoDispose(eventSubject3.subscribe(new PhoneProtocolCheckConsumer(this)));
            }
            PublishSubject<Boolean> eventSubject4 = this.userInputPhoneEmpty;
            if (eventSubject4 != null) {
                autoDispose(eventSubject4.subscribe(new ProtocolVerifyConsumer(this)));
            }
        }
    }

    @Override
    public void onUnbind() {
        if (PatchProxy.applyVoid(this, PhoneLoginFetchPresenter.class, "8")) {
            return;
        }
        KeyboardHelper keyboardHelper = KeyboardHelper.INSTANCE;
        Objects.requireNonNull(keyboardHelper);
        // Empties the static pendingKeyboards list on KeyboardHelper, which every user of the
        // helper shares, unless PatchProxy takes over.
        if (!PatchProxy.applyVoid(keyboardHelper, KeyboardHelper.class, "3")) {
            KeyboardHelper.pendingKeyboards.clear();
        }
    }

    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, PhoneLoginFetchPresenter.class, "3")) {
            return;
        }
        // loginFragment and loginParams come through inject and the subjects through injectField;
        // the dialog's result listener later needs loginFragment to finish login.
        this.loginFragment = (LoginFragment) inject("FRAGMENT");
        this.loginParams = (LoginPageParams) inject("LOGIN_PAGE_PARAMS");
        this.oneKeyLoginSubject = (PublishSubject<PhoneLoginState>) injectField("KEY_IS_SHOW_LOGIN_TO_ONE_KEY");
        this.hasShownOneKeyDialogSubject = (PublishSubject<Boolean>) injectField("KEY_HAS_SHOW_LOGIN_TO_ONE_KEY_DIALOG");
        this.passwordLoginSwitch = (PublishSubject<Boolean>) injectField("KEY_IS_PASSWORD_LOGIN");
        this.showOneKeyDialogSubject = (PublishSubject<Integer>) injectField("KEY_SHOW_LOGIN_TO_ONE_KEY_DIALOG");
        this.phoneProtocolCheck = (PublishSubject<Boolean>) injectField("KEY_PHONE_LOGIN_PROTOCOL_CHECK");
        this.oneKeyDialogProtocolCheck = (PublishSubject<Boolean>) injectField("KEY_ONE_KEY_DIALOG_PROTOCOL_CHECK");
        this.userInputPhoneEmpty = (PublishSubject<Boolean>) injectField("KEY_IS_USER_INPUT_PHONE_EMPTY");
    }

    @Override
    public void doBindView(@Nullable View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, PhoneLoginFetchPresenter.class, "2")) {
            return;
        }
        // Looked up in the bound view; phoneEditText drives the non-empty check and the keyboard
        // calls in showOneKeyDialog, and OneKeyDialogListener reads it too.
        this.captchaEditText = (EditText) ViewFinder.find(view, R.id.captcha_code_et);
        this.passwordEditText = (EditText) ViewFinder.find(view, R.id.password_et);
        this.phoneEditText = (EditText) ViewFinder.find(view, R.id.phone_et);
    }

    /**
     * Shows the one-key login dialog in a bottom sheet unless a guard blocks it, and wires its
     * listeners around a shared Ref.BooleanRef; i is stored in each PhoneLoginState and compared
     * with 2 for the non-empty check.
     */
    public final void showOneKeyDialog(final LoginPageParams loginPageParams, final int i) {
        if (PatchProxy.applyVoidObjectInt(PhoneLoginFetchPresenter.class, "7", this, loginPageParams, i)) {
            return;
        }
        // false is sent before any check, so listeners hear "not shown" even when a guard below
        // returns early.
        PublishSubject<Boolean> eventSubject = this.hasShownOneKeyDialogSubject;
        if (eventSubject != null) {
            eventSubject.onNext(false);
        }
        final Activity activity = getActivity();
        // Returns with no dialog when there is no activity, when a dialog was already shown, or
        // when password login is on.
        if (activity == null || this.dialogShowing || this.passwordLogin) {
            return;
        }
        EditText phoneEdit = this.phoneEditText;
        Editable phoneEditable;
        // phoneText is null when the field or its text is missing, and a null counts as empty in
        // the check below.
        String phoneText = phoneEdit != null && (phoneEditable = phoneEdit.getText()) != null ? phoneEditable.toString() : null;
        // Example: with i = 2 and digits already typed, the dialog is skipped, true is emitted and
        // a log line is written; with i = 2 and an empty field, or with any other i, the dialog is
        // built.
        if (phoneText != null && phoneText.length() != 0 && i == 2) {
            PublishSubject<Boolean> eventSubject2 = this.hasShownOneKeyDialogSubject;
            if (eventSubject2 != null) {
                eventSubject2.onNext(true);
            }
            AccountSystem.getInstance().log("PhoneLoginFetchPresenter", "PhoneNum Not Empty");
            return;
        }
        // Shared flag: OneKeyDialogListener.onShow clears it, DialogShownConsumer sets it on a
        // one-key button click, and its value goes into the PhoneLoginState values that are
        // emitted.
        final Ref.BooleanRef booleanRef = new Ref.BooleanRef();
        // OneKeyDialogListener gets this presenter so that on dismiss it can emit on
        // oneKeyLoginSubject and hide the keyboard from phoneEditText.
        final OneKeyLoginDialog create = OneKeyLoginDialog.create(activity, loginPageParams, new OneKeyDialogListener(booleanRef, loginPageParams, this, i, activity), new ActivityResultListener() {
            @Override
            public final void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (PatchProxy.applyVoidIntIntObject(getClass(), "1", this, requestCode, resultCode, data)) {
                    return;
                }
                // Finishes login only for RESULT_OK with a user actually logged in.
                if (resultCode == Activity.RESULT_OK && QCurrentUser.me().isLogined()) {
                    LoginFragment loginFragment = PhoneLoginFetchPresenter.this.loginFragment;
                    if (loginFragment != null) {
                        loginFragment.finishLogin(null, false, false);
                    }
                }
            }
        }, -1, "PRE_NUMBER_QUICK_LOGIN_POPUP");
        final BottomSheetBuilder builder = new BottomSheetBuilder(activity);
        builder.setContent(create);
        builder.setDialogOption(KwaiDialogOption.DEFAULT);
        builder.setStyle(169);
        builder.setCancelable(true);
        builder.prepare();
        builder.show();
        // Set right after show(); from here on, the guard above blocks further dialogs from this
        // presenter.
        this.dialogShowing = true;
        PublishSubject<PhoneLoginState> eventSubject3 = this.oneKeyLoginSubject;
        if (eventSubject3 != null) {
            // true marks the dialog as open; the flag is still false here, because
            // DialogShownConsumer is only subscribed further below.
            eventSubject3.onNext(new PhoneLoginState(true, booleanRef.element, i));
        }
        PublishSubject<Boolean> eventSubject4 = this.hasShownOneKeyDialogSubject;
        if (eventSubject4 != null) {
            eventSubject4.onNext(false);
        }
        EditText phoneInput = this.phoneEditText;
        if (phoneInput != null) {
            // Opens the keyboard on the phone field; OneKeyDialogListener.onDismiss hides it
            // again.
            KeyboardHelper.INSTANCE.showKeyboard(activity, phoneInput);
        }
        // Choosing another login method in the dialog closes its popup through
        // OneKeyDialogPrefetchConsumer.
        create.getOtherLoginBtnClickSubject().subscribe(new OneKeyDialogPrefetchConsumer(create));
        // Each true value from the one-key button subject sets the shared flag.
        autoDispose(create.getOneKeyLoginBtnClickSubject().subscribe(new DialogShownConsumer(booleanRef)));
        Observable eventSubject5 = null;
        // A PatchProxy result other than the PatchProxyResult.class sentinel is used as the
        // subject; otherwise the dialog's showSubject is read directly.
        Object apply = PatchProxy.apply(create, AbstractLoginPopup.class, "7");
        if (apply != PatchProxyResult.class) {
            eventSubject5 = (PublishSubject) apply;
        } else {
            Observable eventSubject6 = create.showSubject;
            if (eventSubject6 != null) {
                eventSubject5 = eventSubject6;
            } else {
                // A null showSubject throws here, so the dialog must have created that subject
                // before this point.
                Intrinsics.throwUninitializedPropertyAccessException("mOneKeyDialogProtocolCheck");
            }
        }
        if (eventSubject5 != null) {
            // Each value from the dialog's subject is forwarded unchanged to
            // oneKeyDialogProtocolCheck, if that subject was injected.
            autoDispose(eventSubject5.subscribe(new Consumer() {
                @Override
                public void accept(Object value) {
                    Boolean checked = (Boolean) value;
                    if (PatchProxy.applyVoidOneRefs(checked, this, getClass(), "1")) {
                        return;
                    }
                    PublishSubject<Boolean> eventSubject = oneKeyDialogProtocolCheck;
                    if (eventSubject != null) {
                        eventSubject.onNext(checked);
                    }
                }
            }));
        }
    }

}
