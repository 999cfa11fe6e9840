/*
 * Presenter for the phone input area. It injects the page params, the hosting LoginFragment, a
 * flag for arrival from the one-key login page, and an optional phone-validity subject, then binds
 * the phone, login name and country code views. On bind it subscribes a ProtocolStateConsumer
 * built from this presenter to that subject. The subscription is registered for automatic disposal
 * with the presenter.
 */
package com.velbeno.login.userlogin.presenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kwai.kling.R;
import com.velbeno.login.userlogin.fragment.LoginFragment;

import app.login.callback.ProtocolStateConsumer;

import loginmodel.LoginPageParams;

import app.login.page.LoginPageHost;

import util.ViewFinder;

public class PhoneInputPresenter2
        extends LoginPageHost {

    public TextView countryCodeView;
    public EditText loginNameEditText;
    public EditText phoneEditText;
    public LoginFragment loginFragment;

    /**
     * Both start as empty strings rather than null.
     */
    public String phoneNumber = "";
    public String countryCode = "";

    public app.callback5.ActivityResultListener loginHelper;

    public LoginPageParams loginPageParams;
    public io.reactivex.subjects.Subject<Boolean> phoneLegalCallback;
    public boolean isPhoneLegal = false;
    public boolean fromOneKeyLoginPage;

    @Override
    public void onBind() {
        if (phoneLegalCallback != null) {
            // Without the optional subject nothing is subscribed.
            addToAutoDisposes(phoneLegalCallback.subscribe(new ProtocolStateConsumer(this)));
        }
    }

    @Override
    public void doInject() {
        super.doInject();
        // Only the validity subject is optional; the other three use inject.
        // FROM_ONE_KEY_LOGIN_PAGE is unboxed into a boolean, so it must hold a non-null Boolean.
        phoneLegalCallback = (io.reactivex.subjects.Subject<Boolean>) injectOptional("KEY_IS_INPUT_PHONE_ELEGAL");
        loginPageParams = (LoginPageParams) inject("LOGIN_PAGE_PARAMS");
        loginFragment = (LoginFragment) inject("FRAGMENT");
        fromOneKeyLoginPage = (Boolean) inject("FROM_ONE_KEY_LOGIN_PAGE");
    }

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        phoneEditText = (EditText) ViewFinder.findView(view, R.id.phone_et);
        loginNameEditText = (EditText) ViewFinder.findView(view, R.id.login_name_et);
        countryCodeView = (TextView) ViewFinder.findView(view, R.id.country_code);
    }
}
