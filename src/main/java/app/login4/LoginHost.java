/*
 * Declares the login, phone-binding and verification entry points a host offers, extending
 * BaseLifecycleCallback. Callers either get a LoginSession back (createLoginDialog,
 * createLoginHelper, createPhoneBinder) or get an Observable to subscribe to (getLoginIntent,
 * requestLoginResult). The other flows take a listener for the outcome: ActivityResultListener for
 * most, LoginCallback for showLoginTip and DialogCancelCallback for showVerifyDialog. Several
 * methods take an int requestCode alongside the listener.
 */
package app.login4;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.kwai.feature.api.social.login.model.AuthSource;
import com.kwai.feature.api.social.login.model.BindPhoneParams;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPreInfo;

import com.kwai.library.widget.popup.dialog.KSDialog;

import app.lifecycle.BaseLifecycleCallback;

import callback.DialogCancelCallback;

import loginmodel.LoginPageParams;
import loginpage.LoginPageRequest;

import app.callback5.ActivityResultListener;
import loginsession.LoginSession;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginHost extends BaseLifecycleCallback {
    void bindPhone(Context context, @androidx.annotation.NonNull BindPhoneParams bindPhoneParams, Map<String, String> map, String bindSource, ActivityResultListener activityResultListener);

    /**
     * Deprecated; createLoginHelper and createPhoneBinder return the same LoginSession type from a
     * single LoginPageRequest instead of nine positional arguments.
     */
    @Deprecated
    LoginSession createLoginDialog(Context context, String str, String str2, int source, String str3, BaseFeed baseFeed, User user, QPreInfo qPreInfo, ActivityResultListener activityResultListener);

    LoginSession createLoginHelper(Context context, LoginPageRequest loginPageRequest);

    LoginSession createPhoneBinder(Context context, LoginPageRequest loginPageRequest);

    void clearLoginState(Context context);

    void dismissLoginDialog();

    /**
     * Returns the Intent wrapped in an Observable without launching it. Keep the positional
     * strings and booleans in declared order, since they are easy to swap.
     */
    Observable<Intent> getLoginIntent(FragmentActivity fragment, String str, String str2, String str3, boolean z, String str4, int i2, boolean z2, boolean z3, boolean z4, boolean z5);

    /**
     * Five positional strings come before requestCode, so keep them in declared order as with
     * getLoginIntent.
     */
    void showAuthLogin(GifshowActivity gifshowActivity, String str, String str2, String str3, String str4, String str5, int requestCode, AuthSource authSource, ActivityResultListener activityResultListener);

    void showBindPhoneDialog(Context context, String str, int requestCode, String str2, ActivityResultListener activityResultListener);

    void showLoginGuide(Context context, ActivityResultListener activityResultListener);

    void showLoginPage(GifshowActivity gifshowActivity, String str, int requestCode, ActivityResultListener activityResultListener);

    void showLoginSuccess(GifshowActivity gifshowActivity, int requestCode, ActivityResultListener activityResultListener);

    /**
     * Unlike most flows here, the outcome comes through LoginCallback instead of an
     * ActivityResultListener.
     */
    void showLoginTip(Context context, LoginCallback loginCallback);

    void showOneKeyLogin(Context context, int requestCode, LoginPageParams loginPageParams, ActivityResultListener activityResultListener);

    void showPhoneLogin(GifshowActivity gifshowActivity, ActivityResultListener activityResultListener);

    void showQuickLogin(Context context, int requestCode, LoginPageParams loginPageParams, ActivityResultListener activityResultListener);

    void showVerifyDialog(FragmentActivity fragment, DialogCancelCallback dialogCancelCallback);

    void showWechatLogin(Context context, int requestCode, LoginPageParams loginPageParams, ActivityResultListener activityResultListener);

    /**
     * Returns the DialogBuilder wrapped in an Observable; visibilityListener gets the show and
     * dismiss events.
     */
    Observable<KSDialog.Builder> requestLoginResult(@androidx.annotation.NonNull FragmentActivity fragment, int i2, boolean showCoverOverlay, LoginPageParams loginPageParams, VisibilityListener visibilityListener);
}
