/*
 * Shows the number the operator gave for this phone and keeps the agreement checkbox in step with
 * the stored acceptance flag, while OneKeyLoginPresenter does the sign-in. onViewCreated fills the
 * number and wires the checkbox before it calls the base class. getObjectsByTag adds a
 * PhoneOneKeyBinder to the base's entries, and the public fields carry the values their comments
 * name.
 */
package com.velbeno.login.userlogin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.image.KwaiImageView;

import java.util.Map;

import app.account.AccountPreferences;
import app.login.protocol.BaseProtocolPresenter;
import app.login.ui.AgreementCheckClickListener;
import app.login.ui.PhoneOneKeyBinder;
import app.login2.OneKeyLoginPresenter;
import app.login3.LoginProtocolHelper;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import login4.OperatorLogin;
import loginmodel.LoginPageParams;

/**
 * The operator one-key login page: the number the operator gave for this phone, the one-key
 * button and the agreement checkbox. OneKeyLoginPresenter runs the login.
 */
public class PhoneOneKeyLoginV4Fragment extends LoginFragment {

    /** KEY_IS_NEW_ONE_KEY_LOGIN_PAGE: this is the new one-key page. */
    public Boolean oneKeyLoginFlag = Boolean.TRUE;
    /** KEY_IS_NEW_ONE_KEY_LOGIN_PAGE_RESUME: the page's resume state. */
    public Subject subject = firstSubject;
    /** LOGIN_LAST_LOGIN_PLATFORM. */
    public Integer number = AccountPreferences.getLastThirdPlatform();
    /** KEY_ON_PROTOCOL_CLICK_CALLBACK: told when the agreement checkbox is tapped. */
    public BaseProtocolPresenter.ClickHandler clickHandler = new AgreementCheckClickListener(this);

    /**
     * Returns the base class's loginPageParams object itself, so changes made through it reach the
     * page's own params.
     */
    public LoginPageParams getLogParams() {
        return loginPageParams;
    }

    @Override
    public PresenterV2 createPresenter() {
        // The whole one-key flow lives in this single presenter; the page adds no others.
        PresenterV2 presenter = new PresenterV2();
        presenter.add(new OneKeyLoginPresenter());
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.login_phone_one_key_v4, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_security_phone)).setText(OperatorLogin.getPrePhone());
        KwaiImageView checkbox = view.findViewById(R.id.protocol_checkbox);
        // Draws the checkbox from the stored flag first, so a user who accepted earlier sees it
        // already checked.
        LoginProtocolHelper.updateCheckbox(checkbox);
        checkbox.setOnClickListener(v -> {
            // Each tap flips the stored preference rather than the view's state: stored true
            // writes false, then the box is redrawn to match.
            boolean checked = !AccountPreferences.isAcceptLoginAgreement();
            AccountPreferences.setAcceptLoginAgreement(checked);
            LoginProtocolHelper.setCheckboxState(checkbox, checked);
            // clickHandler is public and may have been replaced with null; the callback runs only
            // after the new flag is stored and drawn.
            if (clickHandler != null) {
                clickHandler.onClick();
            }
        });
        // The base class's setup runs only after the number and checkbox are filled and wired.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = super.getObjectsByTag(tag);
        // Only the "provider" tag yields a fresh binder; any other tag still puts this class's
        // key, mapped to null, into the base's map.
        map.put(PhoneOneKeyLoginV4Fragment.class, tag.equals("provider") ? new PhoneOneKeyBinder() : null);
        return map;
    }
}
