/*
 * Connects the app to Weibo accounts: it decides whether Weibo login can be offered, launches
 * WeiboSSOActivity, and keeps the token, refresh token, uid and expiry in the inherited mPrefs
 * under weibo_* keys. save writes those keys, and isLogined, getToken, getOpenId and
 * getRefreshToken read them. logout clears them after starting a background revoke request with
 * the token it read first. Login events go to LoginEventTracker before the activity starts and
 * again when its result returns.
 */
package com.velbeno.plugin.login;

import utils.NetworkUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.pkg.PackageChecker;
import app.startup2.LogOptFlag;
import app.toast2.ToastUtil;

import com.kwai.framework.network.util.HttpUtils;
import com.kwai.kling.R;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.plugin.activity.login.WeiboSSOActivity;
import com.velbeno.utility.Log;

import listener.ActivityResultListener;

import prefs.EditorCompat;

import java.io.InputStream;
import java.net.URLConnection;

import stream.StreamUtils;

import org.apache.commons.io.Charsets;

import platform.ThirdPartyPlatform;

import tracking.LoginEventTracker;
import tracking.LoginRecorder;

import auth.WeiboAuthStore;

public class SinaWeiboPlatform extends ThirdPartyPlatform {

    public static final String TAG = SinaWeiboPlatform.class.getName();

    public SinaWeiboPlatform(Context context) {
        super(context);
    }

    public AuthInfo createAuthInfo(Context context) {
        AuthInfo authInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "http://www.app.example/i/connect/cbsina",
                getSinaScope());
        return authInfo;
    }


    @Override
    public String getDisplayName() {
        return mContext.getString(R.string.sina_weibo);
    }

    @Override
    public String getName() {
        return "sina2.0";
    }

    public final String getSinaScope() {
        // A non-empty custom platform scope wins; otherwise the fixed comma-separated scope list
        // is used.
        return !TextUtils.isEmpty(getCustomPlatformScope()) ?
                getCustomPlatformScope() : "email,friendships_groups_read," +
                "statuses_to_me_read,follow_app_official_microblog,invitation_write";
    }

    @Override
    public String getRefreshToken() {
        return mPrefs.getString("weibo_refresh_token", null);
    }

    @Override
    public String getToken() {
        return mPrefs.getString("weibo_token", null);
    }

    @Override
    public String getOpenId() {
        return getUID();
    }

    @Override
    public int getPlatformId() {
        return R.id.login_platform_id_weibo;
    }

    @Override
    public int getPlatformSequence() {
        return 2;
    }

    @Override
    public boolean isAvailable() {
        WeiboAuthStore weiboAuthStore;
        // The shared WeiboAuthStore is created lazily under a class-level lock, so concurrent
        // callers get one instance; the token read below then locks that instance.
        synchronized (WeiboAuthStore.class) {
            if (WeiboAuthStore.sInstance == null) {
                WeiboAuthStore.sInstance = new WeiboAuthStore(mContext);
            }
            weiboAuthStore = WeiboAuthStore.sInstance;
        }
        WeiboAuthStore.TokenInfo tokeninfo;
        synchronized (weiboAuthStore) {
            tokeninfo = weiboAuthStore.readTokenInfo(weiboAuthStore.appKey);
        }
        // && binds tighter than ||, so this is true when a stored token is non-empty with a
        // positive expiresTime, or when any one of the listed Weibo client packages is installed.
        return tokeninfo != null && !TextUtils.isEmpty(tokeninfo.accessToken) && tokeninfo.expiresTime > 0
                || PackageChecker.isPackageInstalled(mContext,
                "com.sina.weibo") || PackageChecker.isPackageInstalled(mContext, "com.sina.weibotab") || PackageChecker
                .isPackageInstalled(mContext, "com.sina.weibog3") || PackageChecker.isPackageInstalled(mContext, "com" +
                ".eico" + ".weico") || PackageChecker.isPackageInstalled(mContext, "me.imid.fuubo") ||
                PackageChecker.isPackageInstalled(mContext, "org.qii.weiciyuan");
    }

    @Override
    public boolean isLogined() {
        // weibo_expires is an absolute time in milliseconds written by save; a missing value
        // defaults to 0 and makes this false.
        return mPrefs.getString("weibo_token", null) != null && mPrefs.getString("weibo_uid", null) != null &&
                mPrefs.getLong("weibo_expires", 0) > System.currentTimeMillis();
    }

    @Override public void login(Context context, ActivityResultListener listener) {
        login(context,listener,-1);
    }

    @Override
    public void login(Context context, final ActivityResultListener listener, int requestCode) {
        // Event 1 marks the start; event 10 in the delegate below carries the activity's
        // resultCode.
        LoginEventTracker.track(1, isAvailable(), 0);
        Intent intent = new Intent(context, WeiboSSOActivity.class);
        // Request code 16 suppresses the activity's toast; the two-argument login passes -1, so
        // the toast shows.
        intent.putExtra("suppressToast", requestCode == 16);
        // Only a GifshowActivity routes the result back, under request code 516. Any other context
        // starts the activity plainly, and the listener is never called.
        if (context instanceof GifshowActivity) {

            ActivityResultListener delegate = new ActivityResultListener() {

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    LoginEventTracker.track(10, isAvailable(), resultCode);
                    listener.onActivityResult(requestCode, resultCode, data);
                }
            };

            ((GifshowActivity) context).startActivityForCallback(intent,
                    516, delegate);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void logout() {
        // Token and uid are captured before the preferences are cleared below, so the background
        // task still has them.
        final String token = getToken();
        final String uid = getOpenId();
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(uid)) {
            // The revoke call runs off the calling thread and its outcome does not affect the
            // local logout, which proceeds at once.
            com.kwai.async.AsyncRunner.execute(new Runnable() {
                public void run() {
                    try {
                        String url = "https://api.weibo.com/oauth2/revokeoauth2?access_token=" + token;
                        InputStream is = null;
                        URLConnection conn = null;

                        String resp;
                        try {
                            conn = HttpUtils.openConnection(url, 10000, 60000, false);
                            resp = StreamUtils.readString(is = conn.getInputStream(), Charsets.toCharset("UTF-8"));
                        } finally {
                            NetworkUtils.closeQuietly(is);
                            if (conn != null) {
                                NetworkUtils.disconnect(conn);
                            }
                        }

                        if (LogOptFlag.logOptFlag != 0) {
                            Log.debug("@", "Weibo logout: " + resp);
                        }
                    } catch (Throwable t) {
                        if (LogOptFlag.logOptFlag != 0) {
                            Log.e("@", "fail to logout sina weibo", t);
                        }
                    }

                }
            });
        }

        SharedPreferences.Editor editor = this.mPrefs.edit();
        editor.remove("weibo_token");
        editor.remove("weibo_uid");
        editor.remove("weibo_expires");
        EditorCompat.apply(editor);
    }

    public void save(String token, String refreshToken, String uid, String expiresIn) {
        LoginRecorder.INSTANCE.record(getDisplayName(), uid, token, expiresIn);
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            // Falls back to 2,592,000 seconds, i.e. 30 days, when expiresIn is null or not a
            // number.
            seconds = 2592000L;
            if (LogOptFlag.logOptFlag != 0) {
                Log.e(TAG, "Illegal arguments: " + expiresIn, e);
            }
        }

        // Expiry is set 30 minutes (1,800,000 ms) early: for expiresIn "7200" it becomes now +
        // 7,200,000 − 1,800,000 = now + 5,400,000 ms.
        long expires = seconds * 1000L + System.currentTimeMillis() - 1800000L;
        // Nothing is stored unless both token and uid are non-empty; the refresh token may still
        // be null.
        if (token != null && token.length() != 0 && uid != null && uid.length() != 0) {
            SharedPreferences.Editor editor = this.mPrefs.edit();
            editor.putString("weibo_uid", uid);
            editor.putString("weibo_token", token);
            editor.putString("weibo_refresh_token", refreshToken);
            editor.putLong("weibo_expires", expires);
            EditorCompat.apply(editor);
        } else {
            ToastUtil.show(2131887154, R.string.login_failed);
        }
    }

    public String getUID() {
        return this.mPrefs.getString("weibo_uid", null);
    }
}
