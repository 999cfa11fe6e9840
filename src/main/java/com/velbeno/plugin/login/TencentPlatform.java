/*
 * Handles QQ login by two routes: launching QQSSOActivity, or a mobile web OAuth page whose
 * redirects reach onWebAuthRequest. On the web route the redirect calls save, which stores token,
 * openid and an early-shifted expiry in mPrefs under tencent_* keys. isLogined, getToken and
 * getOpenId read those keys, and logout removes them. During web auth, the imgcache page leaves a
 * token and openid in mToken and mOpenId, which the later redirect uses to decide whether the
 * openid is saved with its token.
 */
package com.velbeno.plugin.login;

import util.ShareViewModel;
import util.StringUtils2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.compat.QqVersionChecker;
import app.startup2.LogOptFlag;
import app.toast2.ToastUtil;
import app.webauth.WebAuthListener;

import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.plugin.activity.login.QQSSOActivity;
import com.velbeno.utility.Log;

import app.callback5.ActivityResultListener;

import prefs.EditorCompat;

import platform.ThirdPartyPlatform;

import tracking.LoginRecorder;

import preferences.SharedPrefsHolder;

public class TencentPlatform extends ThirdPartyPlatform implements WebAuthListener {

    /**
     * Written only from imgcache URLs in onWebAuthRequest and read only when the redirect arrives.
     */
    public String mToken = "";
    public String mOpenId = "";

    public TencentPlatform(Context context) {
        super(context);
    }

    @Override
    public String getDisplayName() {
        return mContext.getString(R.string.qq);
    }

    @Override
    public String getOpenId() {
        return this.mPrefs.getString("tencent_openid", null);
    }

    @Override
    public String getToken() {
        return this.mPrefs.getString("tencent_token", null);
    }

    @Override
    public boolean isAvailable() {
        return QqVersionChecker.isQqVersionSupported(this.mContext);
    }

    public final String getAlveVex() {
        // Scope is chosen in this order: custom platform scope, then the stored qq_scope
        // preference, then the built-in list.
        if (!StringUtils2.isEmpty(getCustomPlatformScope())) {
            return getCustomPlatformScope();
        }
        String scope = SharedPrefsHolder.prefs.getString("qq_scope", "");
        return TextUtils.isEmpty(scope)
                ? "get_simple_userinfo,get_info,get_user_profile,add_share,add_topic,list_album,upload_pic,add_album,add_t,add_pic_t,get_idollist"
                : scope;
    }

    @Override
    public boolean isLogined() {
        // Only token and expiry are checked; a missing openid does not count against login.
        return this.mPrefs.getString("tencent_token", null) != null &&
                this.mPrefs.getLong("tencent_expires", 0) > System.currentTimeMillis();
    }

    @Override
    public void logout() {
        SharedPreferences.Editor editor = this.mPrefs.edit();
        editor.remove("tencent_token");
        editor.remove("tencent_openid");
        editor.remove("tencent_expires");
        EditorCompat.apply(editor);
    }

    /**
     * Builds an explicit intent to QQ's agent activity; the scope travels both as a top-level
     * extra and inside key_params with the client id.
     */
    public Intent getSSOIntent(int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("scope", getAlveVex());
        intent.setClassName("com.tencent.mobileqq", "com.tencent.open.agent.AgentActivity");
        Bundle bundle = new Bundle();
        bundle.putString("scope", getAlveVex());
        bundle.putString("client_id", "YOUR_QQ_APP_ID");
        bundle.putString("pf", "openmobile_android");
        bundle.putString("need_pay", "1");
        intent.putExtra("key_request_code", requestCode);
        intent.putExtra("key_action", "action_login");
        intent.putExtra("key_params", bundle);
        return intent;
    }

    @Override
    public void login(Context context, final ActivityResultListener listener) {
        login(context,listener,-1);
    }
    @Override
    public void login(Context context, final ActivityResultListener listener, int requestCode) {
        Intent intent = new Intent(context, QQSSOActivity.class);
        intent.putExtra("suppressToast", requestCode == 16);
        // The result comes back under request code 517 when the context is a GifshowActivity;
        // otherwise the listener is not called.
        if (context instanceof GifshowActivity)
            ((GifshowActivity) context).startActivityForCallback(intent, 517, listener);
        else
            context.startActivity(intent);
    }

    public void save(String token, String openId, String expiresIn) {
        LoginRecorder.INSTANCE.record(getDisplayName(), openId, token, expiresIn);
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            seconds = 2592000L;
            if (LogOptFlag.logOptFlag != 0)
                Log.e("@", "Illegal arguments: " + expiresIn, e);
        }

        // Same rule as Weibo: an unparsable expiresIn means 30 days, and expiry is pulled in by 30
        // minutes, so "3600" gives now + 1,800,000 ms.
        long expires = seconds * 1000L + System.currentTimeMillis() - 1800000L;
		// Values are written without checks; putString with a null openId removes that key, as in
		// SharedPreferences.
		SharedPreferences.Editor editor = this.mPrefs.edit();
		editor.putString("tencent_token", token);
		editor.putString("tencent_openid", openId);
		editor.putLong("tencent_expires", expires);
		EditorCompat.apply(editor);
    }

    @Override
    public String getName() {
        return "qq2.0";
    }

    @Override
    public int getPlatformId() {
        return R.id.login_platform_id_tencent;
    }

    @Override
    public int getPlatformSequence() {
        return 4;
    }

    @Override
    public String getWebAuthUrl() {
        return "https://graph.qq.com/oauth2.0/authorize?display=mobile&client_id=YOUR_QQ_APP_ID&redirect_uri="
                + StringUtils2.encode("auth://tauth.qq.com/")
                + "&response_type=token&scope=" + StringUtils2.encode(this.getAlveVex());
    }

    @Override
    public boolean onAuthFinished() {
        // True once any token is stored, whether or not it has expired.
        return getToken() != null;
    }

    @Override
    public int onWebAuthRequest(String url) {
        if (url.startsWith("auth://tauth.qq.com/")) {
            Uri uri = ShareViewModel.parseUri(url.replace("?#", "?"));
            String token = ShareViewModel.getQueryParameter(uri, "access_token");
            String expiresIn = ShareViewModel.getQueryParameter(uri, "expires_in");
            if (TextUtils.isEmpty(token)) {
                ToastUtil.show(2131887154, R.string.login_failed);
            } else {
                // The openid is kept only if this token matches the one seen on the imgcache page;
                // otherwise it is saved as null.
                if (token.equals(this.mToken)) {
                    this.save(token, this.mOpenId, expiresIn);
                } else {
                    this.save(token, (String) null, expiresIn);
                }
            }
            // The redirect returns 2 and every other URL returns 0.
            return 2;
        } else if (url.startsWith("https://imgcache.qq.com")) {
            Uri uri = ShareViewModel.parseUri(url.replace("?#", "?"));
            this.mToken = ShareViewModel.getQueryParameter(uri, "access_token");
            this.mOpenId = ShareViewModel.getQueryParameter(uri, "openid");
            return 0;
        } else {
            return 0;
        }
    }
}
