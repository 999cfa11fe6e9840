/*
 * Reads the verified code when created, then lets the base bind ResetPasswordPresenter to the
 * view, and under the "provider" tag registers accessors so presenters reach the code and the
 * password-empty subject by key.
 */
package com.velbeno.login.userlogin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.presenter.ResetPasswordPresenter;

import java.util.Map;

import app.login.event.ElementReporter;
import composite.views.ValueSerializer;
import io.reactivex.subjects.PublishSubject;

/**
 * The new-password page after a captcha login (LoginType.CAPTCHA_RESET_PASSWORD): the verified
 * code comes with the host's intent ("CAPTCHA_CODE") and ResetPasswordPresenter sends it with the
 * new password; the page's events go out under VERIFY_CAPTCHA_CODE and
 * KEY_IS_USER_INPUT_PASSWORD_EMPTY.
 */
public class CaptchaResetPasswordFragment extends LoginFragment {
    /**
     * Null when there is no activity or the intent lacks "CAPTCHA_CODE"; presenters can replace it
     * through the accessor's set.
     */
    public String verifyCode;
    /**
     * Handed to presenters under KEY_IS_USER_INPUT_PASSWORD_EMPTY; its accessor overrides only
     * get, so the same subject is shared.
     */
    public PublishSubject<Boolean> passwordEmptySubject = PublishSubject.create();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, before the base binds the presenters in onViewCreated, so the code is
        // there when ResetPasswordPresenter is bound.
        if (getActivity() != null && getActivity().getIntent() != null) {
            verifyCode = getActivity().getIntent().getStringExtra("CAPTCHA_CODE");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.captcha_reset_password_fragment, container, false);
    }

    @Override
    public PresenterV2 createPresenter() {
        PresenterV2 presenter = new PresenterV2();
        presenter.add(new ResetPasswordPresenter());
        return presenter;
    }

    public void logClickEvent(String name) {
        // Goes through the base's logClick with action 0, which reports element type 1 with this
        // page's content.
        logClick(name, 0);
    }

    public void logActionEvent(String name, int type, int action) {
        // Unlike logClickEvent, the caller picks the element type and action.
        ElementReporter.reportElement(name, type, action, getContentPackage());
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = super.getObjectsByTag(tag);
        // Only the "provider" tag stores a serializer; any other tag maps this class to null, as
        // the base does for LoginFragment.class.
        map.put(CaptchaResetPasswordFragment.class, tag.equals("provider") ? (ValueSerializer<CaptchaResetPasswordFragment>) (registry, page) -> {
            // The accessors read and write through the page passed in rather than this, so they
            // follow whichever fragment is being registered.
            registry.i("VERIFY_CAPTCHA_CODE", new Accessor<String>() {
                @Override
                public String get() {
                    return page.verifyCode;
                }

                @Override
                public void set(String value) {
                    page.verifyCode = value;
                }
            });
            registry.i("KEY_IS_USER_INPUT_PASSWORD_EMPTY", new Accessor<PublishSubject<Boolean>>() {
                @Override
                public PublishSubject<Boolean> get() {
                    return page.passwordEmptySubject;
                }
            });
        } : null);
        return map;
    }
}
