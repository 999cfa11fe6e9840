/*
 * Presenter for the other-login button. doInject reads the page params and two Boolean subjects,
 * doBindView finds the button, and onBind wires the click and touch handlers. The constructor's
 * loginStep picks what a click does: 3 or more fetches an operator token and lets
 * OneKeyLoginCallback choose a page, 2 goes through launchLogin, 0 or 1 opens phone login
 * directly, and a negative value opens nothing. The static launch helpers set up a
 * LoginPageLauncher with a login type, source page, params, request code 0, an intent callback for
 * extras, and a result listener wrapping the caller's subject.
 */
package com.velbeno.login.userlogin.presenter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.login.util.LoginPageLauncher;

import app.login.callback.ActivityResultEmitter;
import app.login.callback.ActivityResultForwarder;

import app.login.event.LoginSourceEventReporter;

import loginmodel.LoginPageParams;

import app.loginpopup.LoginPopupHelper;

import loginprefs.LoginModePrefs;
import loginprefs.SessionStore;

import login4.OperatorLogin;

import util.StringUtils2;
import util.ViewFinder;

public class OtherLoginPresenter
        extends PresenterV2 {

    /**
     * Read with injectOptional. onBind null-checks it before setting the password flag, but the
     * launch helpers pass it on as is.
     */
    public LoginPageParams loginPageParams;

    /**
     * Phone sent with the click report. When StringUtils2.isEmpty holds for it, no report is made.
     */
    public String phone;
    /**
     * Route selector read on every click. A value of -1 also swaps the button text in onBind.
     */
    public int loginStep;
    /**
     * Optional subject that gets TRUE on each click, before any page is launched or any token is
     * fetched.
     */
    public io.reactivex.subjects.Subject<Boolean> otherLoginClickSubject;
    /**
     * Subject handed to the result listener of every page opened from this presenter, including
     * through OneKeyLoginCallback.
     */
    public io.reactivex.subjects.Subject<Boolean> otherLoginClickCallback;

    /**
     * Found in doBindView. The click report casts it to TextView, so when phone is set the
     * other_login_view must be a TextView.
     */
    public View otherLoginView;

    // Opens the Kwai app login page when the checker allows it, otherwise the phone login page
    public static void launchLogin(
            Context context,
            LoginPageLauncher.FromPage fromPage,
            LoginPageParams loginPageParams,
            io.reactivex.subjects.Subject<Boolean> eventSubject) {
        if (LoginPopupHelper.isAvailable(context, loginPageParams)) {
            OtherLoginPresenter.startKwaiAppLogin(
                    context, fromPage,
                    loginPageParams, eventSubject);
        } else {
            OtherLoginPresenter.startPhoneLogin(
                    context, fromPage,
                    loginPageParams, eventSubject);
        }
    }

    /**
     * Builds a KWAI_APP_LOGIN launcher. setFromPage returns the launcher that receives every later
     * setting, with EnterAnimationConfig adding the intent extras.
     */
    public static void startKwaiAppLogin(
            Context context,
            LoginPageLauncher.FromPage fromPage,
            LoginPageParams loginPageParams,
            io.reactivex.subjects.Subject<Boolean> eventSubject) {
        LoginPageLauncher launcher = LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.KWAI_APP_LOGIN);
        launcher.setContext(context);
        LoginPageLauncher launcher2 = launcher.setFromPage(fromPage);
        launcher2.setLoginParams(loginPageParams);
        launcher2.setIntentCallback(EnterAnimationConfig.INSTANCE);
        launcher2.setRequestCode(0);
        launcher2.setResultListener(new ActivityResultEmitter(eventSubject));
        launcher2.launch();
    }

    /**
     * Same chain as startKwaiAppLogin but for PHONE_LOGIN. It uses AltAnimationConfig extras and
     * wraps the subject in an ActivityResultForwarder instead of an ActivityResultEmitter.
     */
    public static void startPhoneLogin(
            Context context,
            LoginPageLauncher.FromPage fromPage,
            LoginPageParams loginPageParams,
            io.reactivex.subjects.Subject<Boolean> eventSubject) {
        LoginPageLauncher launcher = LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.PHONE_LOGIN);
        launcher.setContext(context);
        LoginPageLauncher launcher2 = launcher.setFromPage(fromPage);
        launcher2.setLoginParams(loginPageParams);
        launcher2.setRequestCode(0);
        launcher2.setIntentCallback(AltAnimationConfig.INSTANCE);
        launcher2.setResultListener(new ActivityResultForwarder(eventSubject));
        launcher2.launch();
    }

    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void onBind() {
        if (this.loginPageParams != null) {
            // Password login is chosen only when no session exists and the stored login mode is 2.
            // An existing session or any other mode sets the flag false.
            this.loginPageParams.mIsPasswordLogin =
                    (!SessionStore.hasSession() && LoginModePrefs.getLoginMode() == 2);
        }
        this.otherLoginView.setOnClickListener(
                new com.velbeno.gifshow.widget.ClickableWidget() {
                    @Override
                    public void doClick(View view) {
                        // The report carries the phone, the params and the button's current label.
                        if (!StringUtils2.isEmpty(OtherLoginPresenter.this.phone)) {
                            LoginSourceEventReporter.reportButtonClick(
                                    OtherLoginPresenter.this.phone,
                                    OtherLoginPresenter.this.loginPageParams,
                                    ((TextView) OtherLoginPresenter.this.otherLoginView)
                                            .getText()
                                            .toString());
                        }
                        // Subscribers see the click before the login flow starts.
                        if (OtherLoginPresenter.this.otherLoginClickSubject != null) {
                            OtherLoginPresenter.this.otherLoginClickSubject.onNext(Boolean.TRUE);
                        }
                        OtherLoginPresenter otherLoginPresenter = OtherLoginPresenter.this;
                        int otherLoginPresenter2 = otherLoginPresenter.loginStep;
                        // For example, loginStep 3 fetches a token with argument 1 and defers to
                        // OneKeyLoginCallback. loginStep 2 calls launchLogin from
                        // DIALOG_PHONE_ONE_KEY, 0 or 1 opens phone login from UNIDENTIFIED, and -1
                        // does nothing.
                        if (otherLoginPresenter2 >= 3) {
                            // Try the operator one-key login first
                            OperatorLogin.fetchToken(
                                    otherLoginPresenter.getContext(),
                                    new OneKeyLoginCallback(OtherLoginPresenter.this),
                                    1);
                        } else {
                            if (otherLoginPresenter2 >= 2) {
                                OtherLoginPresenter.launchLogin(
                                        otherLoginPresenter.getContext(),
                                        LoginPageLauncher.FromPage.DIALOG_PHONE_ONE_KEY,
                                        OtherLoginPresenter.this.loginPageParams,
                                        OtherLoginPresenter.this.otherLoginClickCallback);
                            } else if (otherLoginPresenter2 >= 0) {
                                OtherLoginPresenter.startPhoneLogin(
                                        otherLoginPresenter.getContext(),
                                        LoginPageLauncher.FromPage.UNIDENTIFIED,
                                        OtherLoginPresenter.this.loginPageParams,
                                        OtherLoginPresenter.this.otherLoginClickCallback);
                            }
                        }
                    }
                });
        this.otherLoginView.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Action 0 is ACTION_DOWN, 1 ACTION_UP and 3 ACTION_CANCEL, so the button
                        // shows at half opacity while it is held.
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            OtherLoginPresenter.this.otherLoginView.setAlpha(0.5f);
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                            OtherLoginPresenter.this.otherLoginView.setAlpha(1.0f);
                        }
                        // Returning false leaves the touch unconsumed, so the view still handles
                        // it and the click listener still fires.
                        return false;
                    }
                });
        int otherLoginPresenter = this.loginStep;
        // Buttons at step -1 show a fixed string resource instead of the layout's text. This
        // applies only when the view is a TextView.
        if (otherLoginPresenter == -1) {
            View view = this.otherLoginView;
            if (view instanceof TextView) {
                ((TextView) view).setText(2131822948);
            }
        }
    }

    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void doInject() {
        // All three are read with injectOptional. The code null-checks loginPageParams and the
        // click subject before using them.
        this.loginPageParams = (LoginPageParams) injectOptional("LOGIN_PAGE_PARAMS");
        this.otherLoginClickSubject =
                (io.reactivex.subjects.Subject<Boolean>) injectOptional("KEY_OTHER_LOGIN_BTN_CLICK");
        this.otherLoginClickCallback =
                (io.reactivex.subjects.Subject<Boolean>) injectOptional("KEY_OTHER_LOGIN_BTN_CLICK_CALLBACK");
    }

    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void doBindView(View view) {
        this.otherLoginView = ViewFinder.findView(view, R.id.other_login_view);
    }

    /**
     * Sets the route and the phone that each click reads later.
     */
    public OtherLoginPresenter(int i, String str) {
        this.loginStep = 0;
        this.loginStep = i;
        this.phone = str;
    }
}
