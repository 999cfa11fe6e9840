/*
 * Handles WeChat login: it checks that the WeChat app is installed, launches the phone or tablet
 * SSO activity, and persists the auth result. save writes token, open id, refresh token, scope and
 * expiry to mPrefs under wechat_* keys. It also copies the access and refresh tokens into the
 * shared SharedPrefsHolder preferences. The getters and isLogined read the wechat_* keys, and
 * logout removes them.
 */
package com.velbeno.plugin.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.upslide.UpSlideManager;
import app.wechat.WxApiRegistry;

import com.kwai.kling.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.plugin.activity.login.WeChatSSOActivity;
import com.velbeno.plugin.activity.login.pad.WeChatSSOActivityTablet;

import app.callback5.ActivityResultListener;

import prefs.EditorCompat;

import model.WechatAuthResult;

import org.json.JSONObject;

import platform.ThirdPartyPlatform;

import tracking.LoginRecorder;

import preferences.SharedPrefsHolder;

public class WechatLoginPlatform extends ThirdPartyPlatform {

    public WechatLoginPlatform(Context context) {
        super(context);
    }


    @Override
    public String getDisplayName() {
        return mContext.getString(R.string.weixin);
    }

    @Override
    public String getName() {
        return "weixin";
    }

    public String getWechatScope() {
        if (!TextUtils.isEmpty(this.getCustomPlatformScope())) {
            return this.getCustomPlatformScope();
        } else {
            return "snsapi_userinfo";
        }
    }

    @Override
    public String getRefreshToken() {
        // A missing refresh token or open id reads as "", while a missing token reads as null, the
        // same test isLogined applies.
        return this.mPrefs.getString("wechat_refresh_token", "");
    }

    @Override
    public String getToken() {
        return this.mPrefs.getString("wechat_token", null);
    }

    @Override
    public String getOpenId() {
        return this.mPrefs.getString("wechat_open_id", "");
    }

    @Override
    public int getPlatformId() {
        return R.id.login_platform_id_wechat;
    }

    @Override
    public int getPlatformSequence() {
        return 1;
    }

    @Override
    public boolean isAvailable() {
        boolean installed = false;
        // A fresh IWXAPI is created on each call; any exception from the installation check counts
        // as not installed.
        IWXAPI api = WXAPIFactory.createWXAPI(this.mContext.getApplicationContext(),
                WxApiRegistry.APP_ID, true);

        try {
            installed = api.isWXAppInstalled();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return installed;
    }

    @Override
    public boolean isLogined() {
        return this.mPrefs.getString("wechat_token", null) != null &&
                this.mPrefs.getLong("wechat_expires", 0) > System.currentTimeMillis();
    }

    @Override
    public void logout() {
        SharedPreferences.Editor editor = this.mPrefs.edit();
        editor.remove("wechat_token");
        editor.remove("wechat_open_id");
        editor.remove("wechat_expires");
        editor.remove("wechat_refresh_token");
        editor.remove("wechat_scope");
        EditorCompat.commit(editor);
    }



    @Override public void login(Context context, ActivityResultListener listener) {
        login(context,listener,-1);
    }

    @Override
    public void login(Context context, final ActivityResultListener listener, int requestCode) {

        Class<? extends WeChatSSOActivity> ssoActivity;

        // When this flag is on, the tablet subclass is launched, which posts login errors on RxBus
        // instead of handling them itself.
        if (UpSlideManager.isWxPadLogiFixEnabled()) {
            ssoActivity = WeChatSSOActivityTablet.class;
        } else {
            ssoActivity = WeChatSSOActivity.class;
        }

        Intent intent = new Intent(context, ssoActivity);
        intent.putExtra("suppressToast", requestCode == 16);
        // Request code 16 suppresses the toast and 6 turns off the loading dialog; the
        // two-argument login passes -1, so neither applies.
        if (requestCode == 6)
            intent.putExtra("needLoadingDialog", false);
        // The result returns under request code 519 only when the context is a GifshowActivity.
        if (context instanceof GifshowActivity)
            ((GifshowActivity) context).startActivityForCallback(intent,
                    519, listener);
        else
            context.startActivity(intent);
    }


    public void save(WechatAuthResult wechatAuthResponse,JSONObject wechatUserInfo) {
        long expires = wechatAuthResponse.mExpiresIn;
        // A non-positive expiresIn stores 0, which makes isLogined false. Otherwise there is no
        // 30-minute margin: 7200 seconds gives now + 7,200,000 ms.
        expires = expires <= 0L ? 0L : expires * 1000L + System.currentTimeMillis();
        // The recorder receives the computed absolute expiry in milliseconds, not the raw seconds.
        LoginRecorder.INSTANCE.record(getDisplayName(), wechatAuthResponse.mOpenId,
                wechatAuthResponse.mAccessToken, String.valueOf(expires));
        SharedPreferences.Editor editor = this.mPrefs.edit();

        // The access and refresh tokens are also copied to the shared preferences under
        // AccessToken and RefreshToken, committed before the platform keys.
        EditorCompat.commit(SharedPrefsHolder.prefs.edit().putString("AccessToken", wechatAuthResponse.mAccessToken)
                .putString("RefreshToken", wechatAuthResponse.mRefreshToken));

        editor.putString("wechat_token", wechatAuthResponse.mAccessToken);
        editor.putLong("wechat_expires", expires);
        editor.putString("wechat_open_id", wechatAuthResponse.mOpenId);
        editor.putString("wechat_refresh_token", wechatAuthResponse.mRefreshToken);
        editor.putString("wechat_scope", wechatAuthResponse.mScope);
        EditorCompat.commit(editor);
    }

}
