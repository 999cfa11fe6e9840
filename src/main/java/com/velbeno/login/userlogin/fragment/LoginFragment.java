package com.velbeno.login.userlogin.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.framework.model.user.QCurrentUser;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.login.util.LoginPageLauncher;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import accountmodel.LoginResponse;
import app.log.report.LoginResultProvider;
import app.login.event.ElementReporter;
import app.login.ui.LoginBinder;
import backpress.BackPressable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kcmp.tag.TagEntry;
import kcmp.tag.TagQuery;
import loginmodel.LoginPageParams;
import loginresult.LoginCredential;

/**
 * Base of the login pages. It reads how the page was opened from the host's intent, builds the
 * page's presenter tree on its view and binds it with itself (also under "FRAGMENT"); LoginBinder
 * hands its subjects and params to the presenters. It tells the presenters when the page resumes
 * or pauses, and ends the login by returning the response to the host activity.
 */
public abstract class LoginFragment extends BaseFragment implements BackPressable, TagQuery, LoginResultProvider {

    /** Extra under which LoginPageLauncher puts the page the login was opened from. */
    public static final String KEY_LOGIN_FROM_PAGE = "key_login_from_page";
    /** Extra under which the login page params travel. */
    public static final String KEY_LOGIN_PARAM = "KEY_LOGIN_PARAM";

    /** Emits when the protocol bubble is clicked. */
    public PublishSubject<Boolean> loginPanelSubject = PublishSubject.create();
    /** Emits true when the page resumes and false when it pauses. */
    public Subject<Boolean> firstSubject = PublishSubject.create();
    /** Emits whether the page is in password login. */
    public Subject<Boolean> secondSubject = PublishSubject.create();
    public LoginPageLauncher.FromPage fromPage = LoginPageLauncher.FromPage.UNIDENTIFIED;
    public LoginPageParams loginPageParams;
    public int loginSource;

    @Nullable
    private PresenterV2 presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        Intent intent = activity != null ? activity.getIntent() : null;
        if (intent != null) {
            Serializable from = intent.getSerializableExtra(KEY_LOGIN_FROM_PAGE);
            if (from instanceof LoginPageLauncher.FromPage) {
                fromPage = (LoginPageLauncher.FromPage) from;
            }
            Serializable params = intent.getSerializableExtra(KEY_LOGIN_PARAM);
            if (params instanceof LoginPageParams) {
                loginPageParams = (LoginPageParams) params;
            }
        }
        if (loginPageParams == null) {
            loginPageParams = new LoginPageParams.Builder().build();
        }
        loginSource = loginPageParams.mLoginSource;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.create(view);
            presenter.bind(this, new TagEntry("FRAGMENT", this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        firstSubject.onNext(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        firstSubject.onNext(false);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        super.onDestroyView();
    }

    /** The presenters of the page. */
    public abstract PresenterV2 createPresenter();

    /** 1 for the email pages; the default page type is 0. */
    public int getPageType() {
        return 0;
    }

    public int getLoginSource() {
        return loginSource;
    }

    /** The log content of this page: its login source. */
    @Override
    public ClientContent.ContentPackage getContentPackage() {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.LoginSourcePackage sourcePackage = new ClientContent.LoginSourcePackage();
        sourcePackage.source = loginSource;
        contentPackage.loginSourcePackage = sourcePackage;
        return contentPackage;
    }

    /**
     * This page's log content plus the user of a login's outcome: the first response given, else
     * the second; with neither, only the page's content.
     */
    public ClientContent.ContentPackage buildContentPackage(@Nullable LoginResponse response, @Nullable LoginResponse otherResponse) {
        ClientContent.ContentPackage contentPackage = getContentPackage();
        LoginResponse used = response != null ? response : otherResponse;
        if (used != null) {
            ClientContent.UserPackage userPackage = new ClientContent.UserPackage();
            userPackage.identity = used.mUserId == null ? "" : used.mUserId;
            contentPackage.userPackage = userPackage;
        }
        return contentPackage;
    }

    /** Reports a click on this page: an element of the given name and action, with this page's content. */
    public void logClick(String name, int action) {
        ElementReporter.reportElement(name, 1, action, getContentPackage());
    }

    /** Ends the login page without a response. */
    public void finishLogin() {
        finishLogin(null, false, false);
    }

    public void finishLogin(@Nullable LoginResponse response, boolean isNewUser) {
        finishLogin(response, isNewUser, false);
    }

    /**
     * Ends the login: the host gets RESULT_OK, with the response (when there is one) under
     * "response", once a user is logged in, and RESULT_CANCELED otherwise; then it finishes. The
     * two flags are for subclasses; this base does not read them.
     */
    public void finishLogin(@Nullable LoginResponse response, boolean isNewUser, boolean flag) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent data = new Intent();
        if (response != null) {
            data.putExtra("response", response);
        }
        boolean loggedIn = response != null || QCurrentUser.me().isLogined();
        activity.setResult(loggedIn ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        activity.finish();
    }

    /** The page this fragment's log events name: the fragment itself. */
    public LoginResultProvider getLogPage() {
        return this;
    }

    /** How a third-party sign-in started from this page ended; pages offering one override it. */
    public void onLoginResult(LoginCredential credential, boolean success) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("provider")) {
            return new LoginBinder();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("provider")) {
            map.put(LoginFragment.class, new LoginBinder());
        } else {
            map.put(LoginFragment.class, null);
        }
        return map;
    }
}
