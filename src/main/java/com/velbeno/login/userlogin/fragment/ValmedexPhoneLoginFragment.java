/*
 * Assembles the login screen's presenter chain, creates its PublishSubject fields and inflates its
 * view. One quick-login flag, computed in the constructor and possibly forced on in onCreate,
 * decides whether PhoneLoginFetchPresenter joins the chain and whether five of the six subjects
 * get created. A GifshowActivity host also gets the fragment registered for back presses. Tag
 * lookups answer "provider" with a new LoginProvider.
 */
package com.velbeno.login.userlogin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.utility.SystemUtil;

import app.login.phone.LoginLayoutPresenter;
import com.velbeno.login.userlogin.presenter.LoginCaptchaPresenter;
import com.velbeno.login.userlogin.presenter.PhoneInputPresenter;
import com.velbeno.login.userlogin.presenter.LoginTitlePresenter;

import java.util.Map;

import app.login.phone.CodeLoginPresenter;
import app.login.phone.NoOpLoginPresenter;
import com.velbeno.login.userlogin.presenter.RootClickPresenter;
import app.login.phone.PhoneLoginFetchPresenter;

import app.login.phone.LoginProtocolPresenter;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import com.velbeno.login.util.LoginUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import loginprovider.LoginProvider;

import io.reactivex.subjects.PublishSubject;

import inflater.ViewInflater;

import channel.ChannelManager;

import inject.ConfigKey;

/**
 * 手机号验证码登录页
 */
public class ValmedexPhoneLoginFragment extends PhoneLoginFragment {

    /**
     * Static, so it is shared by every instance; onCreate needs it, debug mode and a test channel
     * all true to force quick login on.
     */
    public static boolean testChannelEnabled = false;

    /**
     * Replaced in every onCreate regardless of the flag, so a subscription taken earlier sits on a
     * discarded subject.
     */
    @ConfigKey("KEY_IS_USER_INPUT_CODE_BIG_BTN_VISIABLE")
    public PublishSubject<Boolean> userInputCodeBigBtnVisible;

    /**
     * This and the four subjects below are created only when quick login is enabled; otherwise
     * they keep their earlier value, null by default.
     */
    @ConfigKey("KEY_IS_SHOW_LOGIN_TO_ONE_KEY")
    public PublishSubject<Boolean> showLoginToOneKey;

    @ConfigKey("KEY_SHOW_LOGIN_TO_ONE_KEY_DIALOG")
    public PublishSubject<Integer> showLoginToOneKeyDialog;

    @ConfigKey("KEY_PHONE_LOGIN_PROTOCOL_CHECK")
    public PublishSubject<Boolean> phoneLoginProtocolCheck;

    @ConfigKey("KEY_ONE_KEY_DIALOG_PROTOCOL_CHECK")
    public PublishSubject<Boolean> oneKeyDialogProtocolCheck;

    @ConfigKey("KEY_HAS_SHOW_LOGIN_TO_ONE_KEY_DIALOG")
    public PublishSubject<Boolean> hasShownLoginToOneKeyDialog;

    /**
     * The onCreate override can only turn this on; no shown code turns it off after construction.
     */
    private boolean enablePhoneCodeQuickLogin;

    /**
     * The switch must equal exactly 1, with 0 as fallback; a value of 2, or an internationalized
     * build, leaves the flag false.
     */
    public ValmedexPhoneLoginFragment() {
        // 这个enablePhoneCodeQuickLogin是配置加区域判断得到的结果
        enablePhoneCodeQuickLogin = 1 == SwitchConfigManager.getInstance().getIntValue("enablePhoneCodeQuickLogin", 0) && !LoginUtils.isInternationizedVersion();
    }

    /**
     * The flag is read when this runs, so PhoneLoginFetchPresenter sees the test-channel override only
     * if onCreate has already run.
     */
    @Override
    public final PresenterV2 createPresenter() {
        PresenterV2 presenter = new PresenterV2();
        LoginTitlePresenter titlePresenter = new LoginTitlePresenter();
        CodeLoginPresenter buttonBarPresenter = new CodeLoginPresenter();

        // Eight presenters are always added in this order; the flag adds a ninth, so the chain
        // holds 8 or 9.
        presenter.add(new PhoneInputPresenter());
        presenter.add(new LoginCaptchaPresenter());
        presenter.add(titlePresenter);
        presenter.add(buttonBarPresenter);
        presenter.add(new NoOpLoginPresenter());
        presenter.add(new LoginLayoutPresenter());
        presenter.add(new RootClickPresenter());
        presenter.add(new LoginProtocolPresenter(true));

        if (enablePhoneCodeQuickLogin) {
            presenter.add(new PhoneLoginFetchPresenter());
        }

        return presenter;
    }

    @Override
    public final Object getObjectByTag(String tag) {
        // A null tag throws NullPointerException; other tags yield null, and each match builds a
        // new LoginProvider.
        if (tag.equals("provider")) {
            return new LoginProvider();
        }
        return null;
    }

    @Override
    public final Map<Class, Object> getObjectsByTag(String tag) {
        // Adds one entry keyed by this class to the superclass map: a fresh LoginProvider for
        // "provider", a null value otherwise.
        Map<Class, Object> dataList = super.getObjectsByTag(tag);
        if (tag.equals("provider")) {
            dataList.put(ValmedexPhoneLoginFragment.class, new LoginProvider());
        } else {
            dataList.put(ValmedexPhoneLoginFragment.class, null);
        }

        return dataList;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 具体测试渠道判断
        if (testChannelEnabled && SystemUtil.isDebugMode() && ChannelManager.getInstance().isTestChannel()) {
            // Runs after super.onCreate and before the subjects are created, so the override also
            // gates the five optional subjects.
            enablePhoneCodeQuickLogin = true;
        }
        this.userInputCodeBigBtnVisible = PublishSubject.create();
        if (enablePhoneCodeQuickLogin) {
            this.showLoginToOneKey = PublishSubject.create();
            this.showLoginToOneKeyDialog = PublishSubject.create();
            this.phoneLoginProtocolCheck = PublishSubject.create();
            this.oneKeyDialogProtocolCheck = PublishSubject.create();
            this.hasShownLoginToOneKeyDialog = PublishSubject.create();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Non-GifshowActivity hosts skip back-press registration; the view is inflated either way.
        if (getActivity() instanceof GifshowActivity) {
            ((GifshowActivity) getActivity()).addBackPressable(this);
        }
        return ViewInflater.inflate(inflater, 2131559127, container);
    }

}
