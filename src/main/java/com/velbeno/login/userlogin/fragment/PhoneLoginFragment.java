package com.velbeno.login.userlogin.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Map;

import app.login.ui.PhoneLoginBinder;
import io.reactivex.subjects.PublishSubject;

/**
 * Base of the phone login pages. It holds the events its presenters exchange about the phone and
 * code inputs (PhoneLoginBinder hands them out under their keys) and the page's input flags.
 */
public abstract class PhoneLoginFragment extends LoginFragment {

    /** Whether the page was opened from the one-key login page (FROM_ONE_KEY_LOGIN_PAGE). */
    public boolean flag;
    public PublishSubject<Boolean> inputPhoneLegalSubject;
    public PublishSubject<Boolean> inputPasswordEmptySubject;
    public PublishSubject<Boolean> inputPhoneEmptySubject;
    public PublishSubject<Boolean> inputVerifyCodeEmptySubject;
    public PublishSubject<Boolean> loginFailedSubject;

    public boolean boolFlag;
    public boolean loginFlag;
    public boolean isZeroState;
    public boolean optionEnabled;
    public boolean refreshFlag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page's input is a phone: the country code found for the device fills its field.
        loginPageParams.mCurrentPhoneInput = true;
        inputPhoneLegalSubject = PublishSubject.create();
        inputPasswordEmptySubject = PublishSubject.create();
        inputPhoneEmptySubject = PublishSubject.create();
        inputVerifyCodeEmptySubject = PublishSubject.create();
        loginFailedSubject = PublishSubject.create();
        Activity activity = getActivity();
        flag = activity != null && activity.getIntent() != null
                && activity.getIntent().getBooleanExtra("from_one_key_login", false);
    }

    /** Redraws the page after one of its flags changed; the page kinds that show them override it. */
    public void refresh(int reason) {
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = super.getObjectsByTag(tag);
        map.put(PhoneLoginFragment.class, tag.equals("provider") ? new PhoneLoginBinder() : null);
        return map;
    }
}
