/*
 * Drives the mail and password login page. onCreate injects shared state: the page params, the
 * login fragment, the login-failed flag and an optional password-login event stream. doBindView
 * finds the views. onBind then fills in default params, disables and wires the confirm button, and
 * closes the popup on each password-login event. submitLogin is reached from ConfirmClickListener:
 * it checks the account is shaped like an email, plays the loading animation and starts the login
 * with a LoginCallback. onBind relies on fields set by onCreate and doBindView, so it must run
 * after both.
 */
package login.page;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.login.userlogin.fragment.LoginFragment;

import java.util.regex.Pattern;

import app.loginpopup.CheckStatHelper;

import app.login.page.LoginPageHost;

import loginmodel.LoginPageParams;

import app.login.LoginState;

import kcmp.tag.ValueRef;

import io.reactivex.subjects.PublishSubject;

import app.toast2.ToastUtil;

import util.StringUtils2;
import util.ViewFinder;
import util.DimensionUtils;

public class LoginPasswordFragment extends LoginPageHost {
    public KwaiImageView agreementView;
    public EditText accountEdit;
    public RelativeLayout confirmButton;
    public TextView confirmButtonText;
    /**
     * Shared with other parts of the login flow. Set to true when the account check fails here and
     * when LoginCallback reports a failure.
     */
    public ValueRef<Boolean> loginFailed;
    public LoginFragment loginFragment;
    public ValueRef<LoginPageParams> loginParams;
    public PublishSubject<Boolean> passwordLoginObservable;
    /**
     * Dismissed by PopupCloseConsumer on each password-login event; this class never assigns it.
     */
    public Popup popup;
    public LottieAnimationView progressBar;
    /**
     * Supplies the URL of the loading animation that replaces the button text while a login runs.
     */
    public CheckStatHelper loadingAnimations;
    public EditText passwordEdit;
    public Switch showPasswordSwitch;

    public LoginPasswordFragment() {
        if (!PatchProxy.applyVoid(this, LoginPasswordFragment.class, "1")) {
            this.loadingAnimations = new CheckStatHelper();
        }
    }

    @Override
    public void onBind() {
        if (!PatchProxy.applyVoid(this, LoginPasswordFragment.class, "4")) {
            // Missing params are replaced with defaults, so the click, dialog and callback paths
            // that call loginParams.get() receive an object.
            if (this.loginParams.get() == null) {
                this.loginParams.set(new LoginPageParams());
            }
            if (!PatchProxy.applyVoid(this, LoginPasswordFragment.class, "5")) {
                // A disabled view delivers no clicks, so ConfirmClickListener runs only after the
                // button is enabled.
                this.confirmButton.setEnabled(false);
                this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
            }
            PublishSubject<Boolean> eventSubject = this.passwordLoginObservable;
            if (eventSubject != null) {
                // The stream is optional, so without it no subscription is made and the popup is
                // not closed by events.
                addToAutoDisposes(eventSubject.subscribe(new PopupCloseConsumer(this)));
            }
        }
    }

    /**
     * Called by LoginCallback when a login succeeds. Unlike submitLogin, it neither loads nor
     * plays the animation.
     */
    public void showProgress() {
        if (!PatchProxy.applyVoid(this, LoginPasswordFragment.class, "9")) {
            this.confirmButtonText.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate() {
        if (!PatchProxy.applyVoid(this, LoginPasswordFragment.class, "2")) {
            super.onCreate();
            this.loginParams = injectRef("LOGIN_PAGE_PARAMS");
            this.loginFragment = (LoginFragment) inject("FRAGMENT");
            this.loginFailed = injectRef("KEY_WAS_USER_LOGIN_FAILED");
            this.passwordLoginObservable = (PublishSubject) injectOptional("KEY_IS_PASSWORD_LOGIN");
        }
    }

    public void submitLogin() {
        if (!PatchProxy.applyVoid(this, LoginPasswordFragment.class, "6")) {
            boolean matches = Pattern.matches("[\\w\\.\\-]+@([\\w\\-]+\\.)+[\\w\\-]+", this.accountEdit.getText());
            if (!matches) {
                this.loginFailed.set(Boolean.TRUE);
                // On this path no login starts. Instead, focus and the keyboard move to the
                // account field so it can be corrected.
                ToastUtil.show(2131887154, 2131831761);
                this.accountEdit.requestFocus();
                DimensionUtils.showSoftInput(getContext(), this.accountEdit, true);
            } else if (!PatchProxy.applyVoid(this, LoginPasswordFragment.class, "7")) {
                // The button text is hidden so the animation shows in its place;
                // LoginCallback.onRequestFinished restores it.
                this.confirmButtonText.setVisibility(View.GONE);
                this.progressBar.setAnimationFromUrl(this.loadingAnimations.getAnimationUrl(2));
                AnimationOptimizer.playAnimation(this.progressBar);
                this.progressBar.setVisibility(View.VISIBLE);
                Object result = PatchProxy.apply(this, LoginPasswordFragment.class, "8");
                LoginState loginState;
                // A return other than PatchProxyResult.class is used as the LoginState. Otherwise
                // a state is built from the current text of both fields.
                if (result != PatchProxyResult.class) {
                    loginState = (LoginState) result;
                } else {
                    loginState = new LoginState();
                    loginState.mLoginMailAccount = StringUtils2.textOf(this.accountEdit).toString();
                    loginState.mLoginPassword = StringUtils2.textOf(this.passwordEdit).toString();
                    loginState.mCurrentPhoneInput = false;
                }
                // The params passed are those current at submit time. The new LoginCallback keeps
                // a reference to this page to update its views later.
                login(false, loginState, this.loginParams.get(), new LoginCallback(this));
            }
        }
    }

    @Override
    public void doBindView(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, LoginPasswordFragment.class, "3")) {
            // The superclass binds first, then the fields used by onBind, submitLogin and the
            // callbacks are looked up under the given root.
            super.doBindView(view);
            View view2 = view;
            this.accountEdit = (EditText) ViewFinder.findById(view2, R.id.login_name_et);
            this.passwordEdit = (EditText) ViewFinder.findById(view2, R.id.login_psd_et);
            this.showPasswordSwitch = (Switch) ViewFinder.findById(view2, R.id.show_psd_btn);
            this.confirmButton = (RelativeLayout) ViewFinder.findById(view2, R.id.confirm_btn);
            this.progressBar = (LottieAnimationView) ViewFinder.findById(view2, R.id.confirm_progress_bar);
            this.confirmButtonText = (TextView) ViewFinder.findById(view2, R.id.confirm_btn_text);
            this.agreementView = (KwaiImageView) ViewFinder.findById(view2, R.id.protocol_checkbox);
        }
    }
}
