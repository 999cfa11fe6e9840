/*
 * Opens one of three login pages through LoginPageLauncher. Each method picks a login type, then
 * sets the context, the params, an intent callback that adds animation extras, request code 0 and
 * a result callback wrapping the caller's listener. launch is called last, so the launcher is
 * fully set up before the page opens. The one-key and Kwai app methods also set the page the login
 * started from.
 */
package com.velbeno.login.util;

import app.callback5.ActivityResultListener;

import android.content.Context;

import com.kwai.robust.PatchProxy;

import loginmodel.LoginPageParams;

import app.upslide.UpSlideManager;

import callbacks.KwaiAppLoginResultCallback;
import callbacks.PhoneOneKeyResultCallback;
import callbacks.LoginResultCallback;

public class LoginLauncher {
    public static void startPhoneOneKeyLogin(Context context,
                                             LoginPageParams params,
                                             ActivityResultListener resultListener,
                                             LoginPageLauncher.FromPage fromPage) {
        if (PatchProxy.applyVoidFourRefs(context,
                params,
                resultListener,
                fromPage,
                null,
                LoginLauncher.class,
                "1")) {
            return;
        }

        LoginPageLauncher launcher = LoginPageLauncher.Companion
                .create(LoginPageLauncher.LoginType.PHONE_ONE_KEY_V4_LOGIN);
        launcher.setContext(context);
        // The rest of the setup goes to the launcher that setFromPage returns.
        LoginPageLauncher pageLauncher = launcher.setFromPage(fromPage);
        pageLauncher.setLoginParams(params);
        pageLauncher.setIntentCallback(PhoneOneKeyAnimInitializer.INSTANCE);
        pageLauncher.setRequestCode(0);
        // The caller's listener is wrapped in PhoneOneKeyResultCallback rather than set directly.
        pageLauncher.setResultListener(new PhoneOneKeyResultCallback(resultListener));

        pageLauncher.launch();
    }

    public static void startKwaiAppLogin(Context context,
                                         LoginPageParams params,
                                         ActivityResultListener resultListener,
                                         LoginPageLauncher.FromPage fromPage) {
        if (PatchProxy.applyVoidFourRefs(context,
                params,
                resultListener,
                fromPage,
                null,
                LoginLauncher.class,
                "3")) {
            return;
        }

        // Follows the same steps as the one-key method, with the Kwai app login type, its
        // animation callback and KwaiAppLoginResultCallback.
        LoginPageLauncher launcher = LoginPageLauncher.Companion
                .create(LoginPageLauncher.LoginType.KWAI_APP_LOGIN);
        launcher.setContext(context);
        LoginPageLauncher pageLauncher = launcher.setFromPage(fromPage);
        pageLauncher.setLoginParams(params);
        pageLauncher.setIntentCallback(KwaiAppAnimInitializer.INSTANCE);
        pageLauncher.setRequestCode(0);
        pageLauncher.setResultListener(new KwaiAppLoginResultCallback(resultListener));

        pageLauncher.launch();
    }

    /**
     * Opens the phone login page when up-slide is enabled, otherwise the full screen login page.
     */
    public static void startLogin(Context context,
                                  LoginPageParams params,
                                  ActivityResultListener resultListener) {
        if (PatchProxy.applyVoidThreeRefs(context, params, resultListener, null,
                LoginLauncher.class, "4")) {
            return;
        }

        // FULLSCREEN_LOGIN is the default, and up-slide changes only the type. Both cases use the
        // phone-login animation and LoginResultCallback, and no starting page is set here.
        LoginPageLauncher.LoginType loginType = LoginPageLauncher.LoginType.FULLSCREEN_LOGIN;
        if (UpSlideManager.isUpSlideEnabled()) {
            loginType = LoginPageLauncher.LoginType.PHONE_LOGIN;
        }
        LoginPageLauncher launcher = LoginPageLauncher.Companion.create(loginType);
        launcher.setContext(context);
        launcher.setLoginParams(params);
        launcher.setIntentCallback(PhoneLoginAnimInitializer.INSTANCE);
        launcher.setRequestCode(0);
        launcher.setResultListener(new LoginResultCallback(resultListener));

        launcher.launch();
    }
}
