package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.kwai.feature.api.social.login.model.AuthSource;
import com.kwai.feature.api.social.login.model.BindPhoneParams;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.model.user.User;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPreInfo;
import com.velbeno.login.userlogin.activity.PhoneLoginActivity;
import com.velbeno.login.userlogin.fragment.LogoutDialogFragment;
import com.velbeno.login.bind.OriginBindPhoneActivity;
import com.velbeno.login.bind.OriginPhoneOneKeyBindActivity;
import com.velbeno.login.util.LoginLauncher;
import com.velbeno.login.util.LoginPageLauncher;
import com.velbeno.plugin.login.WechatLoginPlatform;

import java.util.Map;

import app.callback5.ActivityResultListener;
import bindphone.BindPhoneHelper;
import app.login4.LoginCallback;
import app.login4.LoginHost;
import app.login4.VisibilityListener;
import callback.DialogCancelCallback;
import callbacks.LoginResultCallback;
import device.DeviceUtils;
import io.reactivex.Observable;
import login.DialogCancelListener;
import loginmodel.LoginPageParams;
import loginpage.LoginPageRequest;
import login4.OperatorLogin;
import loginsession.LoginSession;
import prefs.AccountPrefs;
import util.StringUtils2;

/**
 * The login host (service -1712118428 of the IOC table). Login requests go through the program's
 * launchers, and the page's result goes to the caller's listener: one-key login asks the operator
 * for this phone's number first and opens the one-key page with it, else the phone login page (as
 * the program's one-key callbacks do); quick login and the login guide open LoginLauncher's
 * full-screen page (the phone page in pad mode). WeChat login opens
 * WeChat's sign-in page; a phone bind opens the bind pages. There is no page here for the bind
 * dialog, verification or third-party auth: those calls tell their listener RESULT_CANCELED at
 * once, so nobody is signed in or bound.
 */
public class LoginAccountPlugin implements LoginHost {

    /**
     * Opens the phone bind page the params ask for first (the one-key page for the one-key styles,
     * else the page for a typed number) with the params; its result goes to the listener.
     */
    @Override
    public void bindPhone(Context context, BindPhoneParams bindPhoneParams, Map<String, String> map, String bindSource, ActivityResultListener activityResultListener) {
        Activity host = hostActivity(context);
        if (!(host instanceof GifshowActivity)) {
            cancel(activityResultListener, 0);
            return;
        }
        boolean oneKey = bindPhoneParams != null
                && bindPhoneParams.mFirstStepPageStyle != null
                && bindPhoneParams.mFirstStepPageStyle != BindPhoneParams.FirstStepPageStyle.ORIGIN_BIND_PAGE_FIRST;
        Intent intent = new Intent(host, oneKey ? OriginPhoneOneKeyBindActivity.class : OriginBindPhoneActivity.class)
                .putExtra(BindPhoneHelper.KEY_PARAMS, bindPhoneParams)
                .putExtra("bind_source", bindSource);
        ((GifshowActivity) host).startActivityForCallback(intent, 0, activityResultListener != null
                ? activityResultListener : (requestCode, resultCode, data) -> { });
    }

    @Override
    @Deprecated
    public LoginSession createLoginDialog(Context context, String str, String str2, int source, String str3, BaseFeed baseFeed, User user, QPreInfo qPreInfo, ActivityResultListener activityResultListener) {
        return new Session(context, true).setSource(source).setResultListener(activityResultListener);
    }

    @Override
    public LoginSession createLoginHelper(Context context, LoginPageRequest loginPageRequest) {
        // A request that must verify the account first needs the verification page.
        return new Session(context, !loginPageRequest.mForceVerify).setSource(loginPageRequest.mSource);
    }

    @Override
    public LoginSession createPhoneBinder(Context context, LoginPageRequest loginPageRequest) {
        return new Session(context, false);
    }

    /** Signs the current user out on this device: the user id and the tokens are cleared. */
    @Override
    public void clearLoginState(Context context) {
        QCurrentUser.me().startEdit().setId("").setApiServiceToken("").setH5ServiceToken("")
                .setPassToken("").setTokenClientSalt("");
        QCurrentUser.me().commitChanges();
    }

    /** The login opens as a page, not a dialog: there is no dialog to dismiss. */
    @Override
    public void dismissLoginDialog() {
    }

    @Override
    public Observable<Intent> getLoginIntent(FragmentActivity fragment, String str, String str2, String str3, boolean z, String str4, int i2, boolean z2, boolean z3, boolean z4, boolean z5) {
        return Observable.just(new Intent(fragment, PhoneLoginActivity.class));
    }

    @Override
    public void showAuthLogin(GifshowActivity gifshowActivity, String str, String str2, String str3, String str4, String str5, int requestCode, AuthSource authSource, ActivityResultListener activityResultListener) {
        cancel(activityResultListener, requestCode);
    }

    @Override
    public void showBindPhoneDialog(Context context, String str, int requestCode, String str2, ActivityResultListener activityResultListener) {
        cancel(activityResultListener, requestCode);
    }

    @Override
    public void showLoginGuide(Context context, ActivityResultListener activityResultListener) {
        startLogin(context, 0, new LoginPageParams.Builder().build(), activityResultListener);
    }

    /** The url is the page of a third-party authorization, which has no native page here. */
    @Override
    public void showLoginPage(GifshowActivity gifshowActivity, String str, int requestCode, ActivityResultListener activityResultListener) {
        cancel(activityResultListener, requestCode);
    }

    /** No success page here: the listener is told at once whether a user is signed in. */
    @Override
    public void showLoginSuccess(GifshowActivity gifshowActivity, int requestCode, ActivityResultListener activityResultListener) {
        if (activityResultListener != null) {
            activityResultListener.onActivityResult(requestCode, QCurrentUser.me().isLogined() ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        }
    }

    /** No tip is shown here: the callback is told at once that it is over. */
    @Override
    public void showLoginTip(Context context, LoginCallback loginCallback) {
        if (loginCallback != null) {
            loginCallback.onLoginFinished();
        }
    }

    /**
     * The operator's number for this phone decides the page: with one that is not the stored
     * phone, the one-key page; with none (no operator token) or the stored one, the phone login page.
     */
    @Override
    public void showOneKeyLogin(Context context, int requestCode, LoginPageParams loginPageParams, ActivityResultListener activityResultListener) {
        Activity host = hostActivity(context);
        if (host == null) {
            cancel(activityResultListener, requestCode);
            return;
        }
        OperatorLogin.fetchToken(host, (success, result, message) -> {
            String prePhone = OperatorLogin.getPrePhone();
            if (success && !StringUtils2.isEmpty(prePhone)
                    && !DeviceUtils.matchesWildcard(prePhone, AccountPrefs.getStoredPhone())) {
                LoginLauncher.startPhoneOneKeyLogin(host, loginPageParams, activityResultListener,
                        LoginPageLauncher.FromPage.UNIDENTIFIED);
            } else {
                openLoginPage(host, requestCode, loginPageParams, activityResultListener);
            }
        }, 0);
    }

    @Override
    public void showPhoneLogin(GifshowActivity gifshowActivity, ActivityResultListener activityResultListener) {
        openLoginPage(gifshowActivity, 0, new LoginPageParams.Builder().build(), activityResultListener);
    }

    @Override
    public void showQuickLogin(Context context, int requestCode, LoginPageParams loginPageParams, ActivityResultListener activityResultListener) {
        startLogin(context, requestCode, loginPageParams, activityResultListener);
    }

    /** The password check dialog; its outcome (a cancel too) goes to the callback. */
    @Override
    public void showVerifyDialog(FragmentActivity fragment, DialogCancelCallback dialogCancelCallback) {
        LogoutDialogFragment dialog = new LogoutDialogFragment();
        dialog.resultCallback = dialogCancelCallback;
        dialog.setCancelListener(new DialogCancelListener(dialogCancelCallback));
        dialog.show(fragment.getSupportFragmentManager(), "verify_password");
    }

    /** WeChat's sign-in page; the request code decides its toast and loading dialog. */
    @Override
    public void showWechatLogin(Context context, int requestCode, LoginPageParams loginPageParams, ActivityResultListener activityResultListener) {
        new WechatLoginPlatform(context).login(context, activityResultListener, requestCode);
    }

    /** No login dialog here: no builder is given, and nothing is shown or dismissed. */
    @Override
    public Observable<KSDialog.Builder> requestLoginResult(FragmentActivity fragment, int i2, boolean showCoverOverlay, LoginPageParams loginPageParams, VisibilityListener visibilityListener) {
        return Observable.empty();
    }

    /**
     * Opens the phone login page for a result, which goes to the listener (none is fine). Callers
     * such as the home tabs pass the application: the page then opens over the screen in front,
     * and with no screen in front there is nothing to open it over, so it counts as cancelled.
     */
    static void openLoginPage(Context context, int requestCode, LoginPageParams params, ActivityResultListener listener) {
        Activity host = hostActivity(context);
        if (host == null) {
            cancel(listener, requestCode);
            return;
        }
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.PHONE_LOGIN)
                .setContext(host)
                .setLoginParams(params)
                .setRequestCode(requestCode)
                .setResultListener(new LoginResultCallback(listener))
                .launch();
    }

    /** LoginLauncher's full-screen login page (the phone page in pad mode) over the host. */
    static void startLogin(Context context, int requestCode, LoginPageParams params, ActivityResultListener listener) {
        Activity host = hostActivity(context);
        if (host == null) {
            cancel(listener, requestCode);
            return;
        }
        LoginLauncher.startLogin(host, params, listener);
    }

    /** The activity of the context, else the screen in front; null with neither. */
    static Activity hostActivity(Context context) {
        Context host = context;
        while (host instanceof ContextWrapper && !(host instanceof Activity)) {
            host = ((ContextWrapper) host).getBaseContext();
        }
        return host instanceof Activity ? (Activity) host : GifshowActivity.getCurrentActivity();
    }

    static void cancel(ActivityResultListener listener, int requestCode) {
        if (listener != null) {
            listener.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        }
    }

    /**
     * A login run made by createLoginDialog or createLoginHelper: start, launch and show open the
     * login page. A run with no page here (phone binding, verification) reports cancelled.
     */
    static final class Session implements LoginSession {
        final Context context;
        final boolean hasPage;
        final LoginPageParams params = new LoginPageParams.Builder().build();
        ActivityResultListener listener;

        Session(Context context, boolean hasPage) {
            this.context = context;
            this.hasPage = hasPage;
        }

        @Override
        public LoginSession setSource(int source) {
            params.mLoginSource = source;
            return this;
        }

        /** The login page has one style here. */
        @Override
        public LoginSession setStyle(int style) {
            return this;
        }

        @Override
        public LoginSession setResultListener(ActivityResultListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void start() {
            if (hasPage) {
                openLoginPage(context, 0, params, listener);
            } else {
                cancel(listener, 0);
            }
        }

        @Override
        public void launch() {
            start();
        }

        @Override
        public void show() {
            start();
        }
    }
}
