/*
 * Implements LoginEntry for the bridge: queryPrefillUser tells the page which kind of user to
 * prefill, and oneKeyLogin starts a login. The prefill checks run in order. A last third-party
 * platform accepted by ThirdPlatformChecker gives a "history" user with the stored name and
 * avatar. A saved pre-fetched phone model gives a "phone" user, and otherwise an operator token
 * fetch answers through UserInfoCallback. oneKeyLogin requires a GifshowActivity in front, lets
 * LoginFlowChecker decide first, and falls back to launchLoginPage, which runs LoginRunnable on
 * the UI thread.
 */
package login;

import android.app.Activity;
import android.app.Application;

import app.bridge2.BridgeCallback;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.CDNUrl;

import loginmodel.LoginResult;

import gf0.SessionStore;

import app.account.AccountPreferences;

import if0.AvatarSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.context.AppContextHolder;

import login3.LoginFlowChecker;

import login4.OperatorLogin;

import wh0.LoginEntry;
import wh0.LoginRequest2;
import wh0.LoginUserInfo;

import zb2.ThirdPlatformChecker;

public class OneKeyLoginProvider implements LoginEntry {

    @Override
    public boolean isEnabled() {
        // Always enabled; no runtime condition is checked.
        return true;
    }

    @Override
    public void queryPrefillUser(@NotNull BridgeCallback<Object> callback) {
        if (PatchProxy.applyVoidOneRefs(callback, this, OneKeyLoginProvider.class, "1")) {
            return;
        }
        String thirdLoginType = AccountPreferences.getLastThirdPlatform();
        if (ThirdPlatformChecker.check(thirdLoginType)) {
            LoginUserInfo loginUserInfo = new LoginUserInfo("history");
            loginUserInfo.userName = SessionStore.getUserName();
            List<CDNUrl> urls = SessionStore.getAvatarUrls(AvatarSource.LOCAL);
            boolean isUrlEmpty = urls == null || urls.isEmpty();
            // Takes the first local avatar URL; a null or empty list, a null first entry or a null
            // URL each give an empty string, e.g. an empty list yields avatar "".
            String avatarUrl = isUrlEmpty || urls.get(0) == null ? "" : urls.get(0).getUrl();
            avatarUrl = avatarUrl != null ? avatarUrl : "";
            loginUserInfo.avatar = avatarUrl;
            callback.onSuccess(loginUserInfo);
        } else {
            LoginResult oldData = AccountPreferences.getPrePhoneNumModel(LoginResult.class);
            if (oldData != null) {
                LoginUserInfo loginUserInfo = new LoginUserInfo("phone");
                loginUserInfo.phoneNumber = oldData.mPrePhone;
                callback.onSuccess(loginUserInfo);
            } else {
                Application application = AppContextHolder.getApplication();
                // Fetches with the application context rather than an activity; UserInfoCallback
                // turns the outcome into a phone, kwai_user or default info.
                OperatorLogin.fetchToken(application, new UserInfoCallback<>(callback, application), 1);
            }
        }
    }

    @Override
    public void oneKeyLogin(@NotNull final LoginRequest2 params, @NotNull BridgeCallback<Object> callback) {
        if (PatchProxy.applyVoidTwoRefs(params, callback, this, OneKeyLoginProvider.class, "2")) {
            return;
        }
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        if (!(activity instanceof GifshowActivity)) {
            // Reports error -1 and launches nothing when the front activity is missing or not a
            // GifshowActivity.
            callback.onError(-1, "current activity is not gifshowactivity", null);
            return;
        }
        GifshowActivity gifshowActivity = (GifshowActivity) activity;
        Object patchResult = PatchProxy.applyThreeRefs(gifshowActivity, params, callback, this,
                OneKeyLoginProvider.class, "3");
        // A true result means no page is launched here, and false falls through to
        // launchLoginPage; the checker also receives a LoginTaskSupplier built from the same
        // arguments.
        boolean b = patchResult != PatchProxyResult.class
                ? ((Boolean) patchResult).booleanValue()
                : LoginFlowChecker.INSTANCE.check(
                        gifshowActivity,
                        params.loginSource,
                        new LoginTaskSupplier(this, gifshowActivity, params, callback));
        if (!b) {
            launchLoginPage(gifshowActivity, params, callback);
        }
    }

    public final void launchLoginPage(GifshowActivity gifshowActivity, LoginRequest2 params, BridgeCallback<Object> callback) {
        if (!PatchProxy.applyVoidThreeRefs(gifshowActivity, params, callback, this, OneKeyLoginProvider.class, "4")) {
            // runOnUiThread runs LoginRunnable immediately when already on the UI thread, and
            // otherwise posts it there.
            gifshowActivity.runOnUiThread(new LoginRunnable(params, callback, this, gifshowActivity));
        }
    }
}
