/*
 * Static getters and setters over one SharedPreferences store for login state: agreement flags, a
 * saved login result, a switch-account list, a token refresh time, the login source, the last
 * third-party platform and a quick-login token with its expiry. Each setter opens an editor,
 * writes one key and passes the editor to EditorCompat.apply. Each getter reads the same key with
 * a fixed default. Object values go through PrefsJsonHelper in both directions, and the caller of
 * a JSON getter supplies the Type to decode into.
 */
package app.account;

import android.content.SharedPreferences;

import loginmodel.LoginResult;
import switchaccount.SwitchAccountModel;

import prefs.EditorCompat;

import java.lang.reflect.Type;
import java.util.List;

import prefs.PrefsJsonHelper;

public final class AccountPreferences {


    /**
     * Every method in the class reads and writes this one instance, so a key string must be
     * identical in its setter and its getter.
     */
    public static final SharedPreferences prefs = (SharedPreferences) PrefsJsonHelper.getSharedPreferences(
            "DefaultPreferenceHelper",
            "com.velbeno.gifshow.login");

    public static void setAcceptLoginAgreement(boolean accepted) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("AcceptLoginAgreement", accepted);
        EditorCompat.apply(edit);
    }

    public static boolean isAcceptLoginAgreement() {
        return prefs.getBoolean("AcceptLoginAgreement", false);
    }

    public static void setPrePhoneNumModel(LoginResult loginResult) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("PrePhoneNumModel", PrefsJsonHelper.toJson(loginResult));
        EditorCompat.apply(edit);
    }

    /**
     * The caller passes the Type that PrefsJsonHelper.fromJson decodes into, and the result is
     * cast to LoginResult, so that Type must describe a LoginResult.
     */
    public static LoginResult getPrePhoneNumModel(Type type) {
        String string = prefs.getString("PrePhoneNumModel", "null");
        return (string == null || string == "") ? null : (LoginResult) PrefsJsonHelper
                .fromJson(string, type);
    }

    public static void setAgreeBindPhoneServiceProtocol(boolean agreed) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("agree_bind_phone_service_protocol", agreed);
        EditorCompat.apply(edit);
    }

    public static boolean isAgreeBindPhoneServiceProtocol() {
        return prefs.getBoolean("agree_bind_phone_service_protocol", false);
    }

    public static void setLastRefreshServiceToken(long time) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong("last_time_refresh_service_token", time);
        EditorCompat.apply(edit);
    }

    public static long getLastRefreshServiceToken() {
        return prefs.getLong("last_time_refresh_service_token", 0L);
    }

    public static void setLoginSource(int loginSource) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("LoginSource", loginSource);
        EditorCompat.apply(edit);
    }

    public static int getLoginSource() {
        return prefs.getInt("LoginSource", 0);
    }

    public static void setLastThirdPlatform(int platform) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("LastThirdPlatform", platform);
        EditorCompat.apply(edit);
    }

    public static int getLastThirdPlatform() {
        // -1 is returned when no platform has been stored, which keeps it apart from the 0 default
        // used by getLoginSource.
        return prefs.getInt("LastThirdPlatform", -1);
    }

    public static void setQuickLoginToken(String token) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("QuickLoginToken", token);
        EditorCompat.apply(edit);
    }

    public static String getQuickLoginToken() {
        return prefs.getString("QuickLoginToken", "");
    }

    /**
     * SharedPreferences keys are case-sensitive, so this key's exact spelling must match the one
     * in getQuickLoginTokenExpireTime.
     */
    public static void setQuickLoginTokenExpireTime(long j) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong("QuickloginTokenExpireTime", j);
        EditorCompat.apply(edit);
    }

    public static long getQuickLoginTokenExpireTime() {
        return prefs.getLong("QuickloginTokenExpireTime", 0L);
    }


    /**
     * The whole list is serialized into one JSON string, so each call replaces the stored list
     * rather than adding to it.
     */
    public static void setSwitchAccounts(List<SwitchAccountModel> switchAccounts ) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("SwitchAccountes", PrefsJsonHelper.toJson(switchAccounts));
        EditorCompat.apply(edit);
    }


    /**
     * When the key is absent, the default "" is returned and the method yields null; otherwise the
     * list is decoded with the caller's Type.
     */
    public static List<SwitchAccountModel> getSwitchAccounts(Type type) {
        String string = prefs.getString("SwitchAccountes", "");
        return (string == null || string == "") ? null : (List<SwitchAccountModel>) PrefsJsonHelper.fromJson(string, type);
    }

    /**
     * This class has no setter for "UserId", so this getter returns "" until that key holds a
     * value in the store.
     */
    public static String getUserId() {
        return prefs.getString("UserId", "");
    }
}
