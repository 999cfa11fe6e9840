/*
 * Drives one-key login from the login button. onBind wires a click listener; startOneKeyLogin
 * shows loading, records the click and requests one-key login with a callback that reports each
 * outcome through logLoginResult and reportQuickLoginClick. Cancel and recoverable errors then
 * re-enable the button, other errors or a null response close the page with RESULT_OK, and a
 * response moves on to launchPostLoginAction. initParams and doBindView must run first, since they
 * supply the fragment, params, page variant flag and button. Subclasses replace showLoading,
 * hideLoading and resetButton to change how progress looks.
 */
package app.login2;

import android.app.Activity;
import android.view.View;

import app.account.AccountPreferences;
import app.exception.JsonBuilder;
import app.log.report.EventLogUtils;
import app.log.report.LoginResultProvider;
import app.login.event.LoginEventReporter;
import app.login.event.LoginResultLogger;
import app.login.event.ThirdPartyBindEventReporter;
import app.login.page.BaseLoginFragment;

import loginapi.LoginCallback;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.login.userlogin.fragment.LoginFragment;
import com.velbeno.login.util.LoginDialogUtil;
import com.velbeno.login.util.LoginPageLauncher;

import login3.LogParamsFactory;

import loginmodel.LoginPageParams;

import protocol.RegisterSwitch;

import accountmodel.LoginResponse;

import stat.StatLogger;

import util.ViewFinder;

public class OneKeyLoginPresenter extends BaseLoginFragment {

  public LoginFragment loginFragment;
  /**
   * Created on the first showLoading and reused after; resetButton copes with it still being null.
   */
  public ProgressFragment progressFragment;
  public LoginPageParams loginParams;

  public View loginButton;
  /**
   * Chooses the reporting style: true builds third-party-bind events here, false goes through
   * LoginEventReporter.
   */
  public boolean isNewOneKeyLoginPage;

  @Override
  public void onBind() {
    if (PatchProxy.applyVoid(this, OneKeyLoginPresenter.class, "3")) {
      return;
    }
    initOneKeyLoginButton();
  }

  /**
   * Every click goes through OneKeyLoginClickListener, which asks for protocol agreement before
   * startOneKeyLogin.
   */
  protected void initOneKeyLoginButton() {
    if (!PatchProxy.applyVoid(this, OneKeyLoginPresenter.class, "4")) {
      loginButton.setOnClickListener(new OneKeyLoginClickListener(this));
    }
  }

  @Override
  public void initParams() {
    if (PatchProxy.applyVoid(this, OneKeyLoginPresenter.class, "1")) {
      return;
    }
    super.initParams();
    this.loginFragment = (LoginFragment) injectReference("FRAGMENT");
    this.loginParams = (LoginPageParams) inject("LOGIN_PAGE_PARAMS");
    // Unboxed from the injected Boolean, so the key must hold a non-null value or this line throws
    // NullPointerException.
    isNewOneKeyLoginPage = (Boolean) inject("KEY_IS_NEW_ONE_KEY_LOGIN_PAGE");
  }

  public void startOneKeyLogin() {
    if (PatchProxy.applyVoid(this, OneKeyLoginPresenter.class, "5")) {
      return;
    }
    // Loading disables the button first, so while the request is pending further taps do not reach
    // the click listener.
    showLoading();
    if (!PatchProxy.applyVoid(this, OneKeyLoginPresenter.class, "7")) {
      LoginFragment loginFragment = this.loginFragment;
      if (loginFragment != null) {
        // The new page variant attaches a third-party-bind package with platform 2 to the
        // fragment's content package.
        if (isNewOneKeyLoginPage) {
          ClientContent.ContentPackage contentPackage = loginFragment.getContentPackage();
          if (!PatchProxy
              .applyVoidTwoRefs(contentPackage, this.loginFragment, null,
                  ThirdPartyBindEventReporter.class, "2")) {
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            ClientContent.ThirdPartyBindPackage thirdPartyBindPackage = new ClientContent.ThirdPartyBindPackage();
            elementPackage.action = 1449;
            thirdPartyBindPackage.platform = 2;
            contentPackage.thirdPartyBindPackage = thirdPartyBindPackage;
            float sampleRate = EventLogUtils.randomFloat;
          }
        } else if (!PatchProxy.applyVoidTwoRefs(loginFragment.getContentPackage(), this.loginFragment, null,
            LoginEventReporter.class, "11")) {
          new ClientEvent.ElementPackage().action2 = "CLICK_QUICK_LOGIN";
          float sampleRate = EventLogUtils.randomFloat;
        }
      }
    }
    // 36 is the platform value every logLoginResult call below also passes.
    LoginResultLogger
        .logLoginSuccess(this.loginFragment, this.loginParams, "GET_NUMBER_SUCCESS_POP", 36);
    BaseLoginFragment
        .requestOneKeyLogin(this.loginFragment, getActivity(), this.loginParams, new LoginCallback() {
          @Override
          public void onCancel(int code) {
            if (PatchProxy.applyVoidInt(getClass(), "3", this, code)) {
              return;
            }
            OneKeyLoginPresenter oneKeyLoginPresenter = OneKeyLoginPresenter.this;
            // Cancel reports result type 9 with code 0 and an empty message, then re-enables the
            // button and leaves the page open.
            oneKeyLoginPresenter.logLoginResult(oneKeyLoginPresenter.loginFragment.getContentPackage(),
                false, 9, 0,
                "", 36);
            LoginEventReporter.reportQuickLoginClick(OneKeyLoginPresenter.this.loginFragment
                    .getContentPackage(), 9,
                "");
            OneKeyLoginPresenter.this.resetButton();
          }

          @Override
          public void onSuccess(LoginResponse loginResponse) {
            if (PatchProxy.applyVoidOneRefs(loginResponse, this, getClass(), "2")) {
              return;
            }
            // A null response closes the page with RESULT_OK without logging and without
            // resetting the button.
            if (loginResponse == null) {
              OneKeyLoginPresenter.this.getActivity().setResult(Activity.RESULT_OK);
              OneKeyLoginPresenter.this.getActivity().finish();
              return;
            }
            OneKeyLoginPresenter oneKeyLoginPresenter = OneKeyLoginPresenter.this;
            // isLogin is the inverse of the new-user flag: mIsNewThirdPlatformUser false gives
            // isLogin true, which the new page variant records as status LOGIN.
            oneKeyLoginPresenter.logLoginResult(oneKeyLoginPresenter.loginFragment
                .buildContentPackage(loginResponse, null),
                !loginResponse.mIsNewThirdPlatformUser, 7, 0, "", 36);
            LoginEventReporter.reportQuickLoginClick(OneKeyLoginPresenter.this.loginFragment
                .getContentPackage(), 7, "");
            // Success calls hideLoading rather than resetButton, so a subclass can treat the two
            // differently.
            OneKeyLoginPresenter.this.hideLoading();
            // Stores 10 as the last platform, the same value GarnoBexCallback stores on success.
            AccountPreferences.setLastThirdPlatform(10);
            OneKeyLoginPresenter.this
                .launchPostLoginAction(loginResponse, loginResponse.mIsNewThirdPlatformUser);
          }

          @Override
          public void onError(int code, String message) {
            if (PatchProxy.applyVoidIntObject(getClass(), "1", this, code, message)) {
              return;
            }
            OneKeyLoginPresenter oneKeyLoginPresenter = OneKeyLoginPresenter.this;
            // Error reports result type 8 with the real code and message, where cancel sends 0 and
            // an empty string.
            oneKeyLoginPresenter.logLoginResult(oneKeyLoginPresenter.loginFragment.getContentPackage(), false,
                8, code, message, 36);
            LoginEventReporter.reportQuickLoginClick(OneKeyLoginPresenter.this.loginFragment
                .getContentPackage(), 8, message);
            OneKeyLoginPresenter.this.resetButton();
            // Recoverable codes keep the user on this page to retry. Any other error closes it
            // with RESULT_OK.
            if (LoginDialogUtil.isRecoverableErrorCode(code)) {
              return;
            }
            OneKeyLoginPresenter.this.getActivity().setResult(Activity.RESULT_OK);
            OneKeyLoginPresenter.this.getActivity().finish();
          }
        });
  }

  /**
   * Both paths end in loginFragment.finishLogin with the same response and flag; on the
   * setting-page path the call waits for that page's result under request code 260.
   */
  public void launchPostLoginAction(LoginResponse loginResponse, boolean isNewUser) {
    if (PatchProxy.applyVoidObjectBoolean(OneKeyLoginPresenter.class, "6", this, loginResponse,
        isNewUser)) {
      return;
    }
    // New users go through the profile setup page first
    if (isNewUser && !RegisterSwitch.isUserInfoSettingDisabled()) {
      LoginPageLauncher launcher = LoginPageLauncher.Companion
          .create(LoginPageLauncher.LoginType.REGISTER_USER_INFO_SETTING);
      launcher.setContext(getContext());
      launcher.setLoginParams(loginParams);
      launcher.setRequestCode(260);
      // LoginResultAction finishes login on any result code, so a cancelled setting page still
      // completes login.
      launcher.setResultListener(new LoginResultAction(this, loginResponse, isNewUser));
      launcher.launch();
    } else {
      // Existing users, and new users when RegisterSwitch disables the setting page, finish here
      // at once; with no fragment the response is dropped.
      LoginFragment loginFragment = this.loginFragment;
      if (loginFragment != null) {
        loginFragment.finishLogin(loginResponse, isNewUser);
      }
    }
  }

  /**
   * Result types passed in this class are 7 for success, 8 for error and 9 for cancel, each with
   * platform 36.
   */
  public void logLoginResult(ClientContent.ContentPackage contentPackage, boolean isLogin,
                             int resultType,
                             int code,
                             String message, int platform) {
    // The && short-circuit builds the boxed argument array only when PatchProxy.isSupport returns
    // true.
    if (PatchProxy.isSupport(OneKeyLoginPresenter.class) && PatchProxy
        .applyVoid(new Object[] { contentPackage, Boolean.valueOf(isLogin), Integer.valueOf(resultType),
                Integer.valueOf(code), message, Integer.valueOf(platform) }, this,
            OneKeyLoginPresenter.class,
            "8")) {
      return;
    }
    // The new page variant assembles the event here; any other page delegates to
    // LoginEventReporter.reportLoginResult with the fragment and params.
    if (isNewOneKeyLoginPage) {
      LoginResultProvider resultProvider = this.loginFragment;
      LoginPageParams loginParams = this.loginParams;
      if (!PatchProxy.isSupport(ThirdPartyBindEventReporter.class) || !PatchProxy.applyVoid(
          new Object[] { contentPackage, Boolean.valueOf(isLogin), Integer.valueOf(resultType),
              Integer.valueOf(code), message, Integer.valueOf(platform), resultProvider, loginParams },
          null, ThirdPartyBindEventReporter.class, "8")) {
        StatLogger statLogger = StatLogger.create(resultType, "LOGIN_OR_SIGNUP");
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        JsonBuilder params = LogParamsFactory.createParams(loginParams);
        // The fragment serves as the LoginResultProvider that supplies login_result_type.
        params.putString("login_result_type", resultProvider.getLoginResultType());
        // status appears only for success: LOGIN when isLogin, SIGNUP otherwise; errors and
        // cancels carry none.
        if (resultType == 7) {
          params.putString("status", isLogin ? "LOGIN" : "SIGNUP");
        }
        elementPackage.params = params.toJsonString();
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        urlPackage.page = 89;
        ClientContent.ThirdPartyBindPackage thirdPartyBindPackage = new ClientContent.ThirdPartyBindPackage();
        thirdPartyBindPackage.platform = platform;
        // The passed-in content package is changed in place to carry the platform.
        contentPackage.thirdPartyBindPackage = thirdPartyBindPackage;
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.code = code;
        resultPackage.message = message;
        statLogger.setContentPackage(contentPackage);
        statLogger.setResultPackage(resultPackage);
        statLogger.setElementPackage(elementPackage);
        statLogger.setUrlPackage(urlPackage);
        float sampleRate = EventLogUtils.randomFloat;
      }
    } else {
      LoginEventReporter.reportLoginResult(contentPackage, isLogin, resultType, code, message, platform,
          this.loginFragment, this.loginParams);
    }
  }

  public void setButtonEnabled(boolean enabled) {
    if (PatchProxy.applyVoidBoolean(OneKeyLoginPresenter.class, "11", this, enabled)) {
      return;
    }
    this.loginButton.setEnabled(enabled);
  }

  public void showLoading() {
    if (PatchProxy.applyVoid(this, OneKeyLoginPresenter.class, "9")) {
      return;
    }
    // One ProgressFragment per presenter, shown again on each attempt under the tag
    // phone_one_key_login.
    if (this.progressFragment == null) {
      this.progressFragment = new ProgressFragment();
    }
    // The host activity must be the cast type, or showing progress throws ClassCastException.
    this.progressFragment.show(((GifshowActivity) getActivity()).getSupportFragmentManager(),
        "phone_one_key_login");
    setButtonEnabled(false);
  }

  public void resetButton() {
    if (PatchProxy.applyVoid(this, OneKeyLoginPresenter.class, "10")) {
      return;
    }
    ProgressFragment progressFragment = this.progressFragment;
    // Covers resetButton running before any showLoading, when no dialog exists yet.
    if (progressFragment != null) {
      progressFragment.dismiss();
    }
    setButtonEnabled(true);
  }

  public void hideLoading() {
    if (PatchProxy.applyVoid(this, OneKeyLoginPresenter.class, "12")) {
      return;
    }
    resetButton();
  }

  @Override
  public void doBindView(View view) {
    if (PatchProxy.applyVoidOneRefs(view, this, OneKeyLoginPresenter.class, "2")) {
      return;
    }
    // loginButton must be bound here before onBind attaches its click listener.
    super.doBindView(view);
    this.loginButton = ViewFinder.findView(view, R.id.btn_onekey_login);
  }
}
