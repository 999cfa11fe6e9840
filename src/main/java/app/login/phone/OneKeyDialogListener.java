/*
 * Tracks when the one-key login dialog is shown and dismissed, for PhoneLoginFetchPresenter. It
 * shares a Ref.BooleanRef with DialogShownConsumer: onShow clears it, a one-key button click sets
 * it, and onDismiss reports its final value.
 */
package app.login.phone;

import android.app.Activity;
import android.widget.EditText;

import com.kwai.robust.PatchProxy;

import app.login4.VisibilityListener;

import loginmodel.LoginPageParams;

import app.login.track.LoginSourceTracker;

import app.login.keyboard.KeyboardHelper;

import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.Ref;

import io.reactivex.subjects.Subject;

@SourceDebugExtension("SMAP\nPhoneLoginFetchPresenter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PhoneLoginFetchPresenter.kt\ncom/velbeno/login/userlogin/presenter/phonelogin/PhoneLoginFetchPresenter$showOneKeyDialog$phoneOneKeyLoginDialog$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,278:1\n1#2:279\n*E\n")
public final class OneKeyDialogListener implements VisibilityListener {

    public final Ref.BooleanRef confirmed;
    public final LoginPageParams loginParams;
    public final PhoneLoginFetchPresenter presenter;
    public final Activity activity;
    /**
     * The int passed to showOneKeyDialog, which goes into the PhoneLoginState emitted on dismiss.
     */
    public final int loginType;

    public OneKeyDialogListener(Ref.BooleanRef confirmed, LoginPageParams loginParams, PhoneLoginFetchPresenter presenter, int loginType, Activity activity) {
        this.confirmed = confirmed;
        this.loginParams = loginParams;
        this.presenter = presenter;
        this.loginType = loginType;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (PatchProxy.applyVoid(this, OneKeyDialogListener.class, "2")) {
            return;
        }
        Subject oneKeyLoginSubject = presenter.oneKeyLoginSubject;
        if (oneKeyLoginSubject != null) {
            // A false loginShown marks the dialog as closed; protocolChecked takes the shared
            // flag, which is true only if the one-key button subject emitted true since onShow.
            oneKeyLoginSubject.onNext(new PhoneLoginState(false, confirmed.element, loginType));
        }

        EditText phoneEditText = presenter.phoneEditText;
        if (phoneEditText != null) {
            // Undoes the showKeyboard call that showOneKeyDialog made on the same phone field.
            KeyboardHelper.INSTANCE.hideKeyboard(activity, phoneEditText, true);
        }
    }

    @Override
    public void onShow() {
        if (PatchProxy.applyVoid(this, OneKeyDialogListener.class, "1")) {
            return;
        }
        // Clears the flag each time the dialog appears, so a click from an earlier showing is not
        // reported again.
        this.confirmed.element = false;
        // Records the login source taken from the params given at creation.
        LoginSourceTracker.track(loginParams.mLoginSource);
    }
}
