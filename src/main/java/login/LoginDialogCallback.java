/*
 * Chooses which login page to open after a one-key token fetch returns. When the boolean argument
 * is true and a pre-fetched phone number exists that does not match the configured phone pattern,
 * the one-key phone login page starts with the stored result listener. Otherwise startKwaiAppLogin
 * runs if LoginPopupHelper reports it available, or else the phone-number login page opens; both
 * report through the shared subject. Each branch logs a matching event name through
 * LogParamsFactory.
 */
package login;

import util.StringUtils2;

import device.DeviceUtils;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.userlogin.presenter.OtherLoginPresenter;
import com.velbeno.login.util.LoginLauncher;
import com.velbeno.login.util.LoginPageLauncher;

import app.callback5.ActivityResultListener;

import logincallback.LoginCallback;

import loginmodel.LoginPageParams;
import loginmodel.LoginResult;

import prefs.AccountPrefs;

import login3.LogParamsFactory;

import login4.OperatorLogin;

public final class LoginDialogCallback<T> implements LoginCallback {
		public final GifshowActivity activity;

		public final LoginPageParams params;

		/**
		 * Result listener passed only to the one-key phone page; the other pages report through
		 * subject instead.
		 */
		public final ActivityResultListener listener;

		public final io.reactivex.subjects.BehaviorSubject<Boolean> subject;

		@Override
		public void onResult(boolean instruction, Object param, String cause) {
			LoginResult result = (LoginResult)param;
			if (!PatchProxy.applyVoidBooleanObjectObject(LoginDialogCallback.class, "1", this, instruction, result, cause)) {
				if (instruction) {
					// An empty pre-phone, or one that matches AccountPrefs.getPhonePattern through
					// DeviceUtils.matchesWildcard, falls through to the same app-or-phone choice
					// as a false result.
					if (!StringUtils2.isEmpty(OperatorLogin.getPrePhone()) && !DeviceUtils.matchesWildcard(OperatorLogin.getPrePhone(), AccountPrefs.getPhonePattern())) {
						LoginLauncher.startPhoneOneKeyLogin(activity, params, listener, LoginPageLauncher.FromPage.DIALOG_HISTORY_ONE_KEY);
						LogParamsFactory.logEvent("PHONE_QUICK_LOGIN_PAGE", params);
					} else if (LoginPopupHelperAccess.isAvailable(activity, params)) {
						OtherLoginPresenter.startKwaiAppLogin(activity, LoginPageLauncher.FromPage.DIALOG_HISTORY_ONE_KEY, params, subject);
						LogParamsFactory.logEvent("KWAI_ACCOUNT_LOGIN", params);
					} else {
						OtherLoginPresenter.startPhoneLogin(activity, LoginPageLauncher.FromPage.DIALOG_HISTORY_ONE_KEY, params, subject);
						LogParamsFactory.logEvent("PHONE_NUMBER_LOGIN_PAGE", params);
					}

				} else if (LoginPopupHelperAccess.isAvailable(activity, params)) {
					OtherLoginPresenter.startKwaiAppLogin(activity, LoginPageLauncher.FromPage.DIALOG_HISTORY_ONE_KEY, params, subject);
					LogParamsFactory.logEvent("KWAI_ACCOUNT_LOGIN", params);
				} else {
					OtherLoginPresenter.startPhoneLogin(activity, LoginPageLauncher.FromPage.DIALOG_HISTORY_ONE_KEY, params, subject);
					LogParamsFactory.logEvent("PHONE_NUMBER_LOGIN_PAGE", params);
				}

			}
		}

		public LoginDialogCallback(GifshowActivity activity, LoginPageParams params, ActivityResultListener listener, io.reactivex.subjects.BehaviorSubject<Boolean> subject) {
			this.activity = activity;
			this.params = params;
			this.listener = listener;
			this.subject = subject;
		}

		private static final class LoginPopupHelperAccess {
			static boolean isAvailable(GifshowActivity activity, LoginPageParams params) {
				return app.loginpopup.LoginPopupHelper.isAvailable(activity, params);
			}
		}
	}
