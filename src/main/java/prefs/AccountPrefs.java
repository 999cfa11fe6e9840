/*
 * Stores account strings in the private "AccountPrefs" file through one getter and one setter that
 * map null to an empty string, so an unset key reads as "". Several methods are second names for
 * the same key. The mobile and country-code setters, the phone pattern getters and the agreement
 * checks all reach the same stored values. Booleans are written directly, each with apply.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextHolder;

/**
 * The signed-in account's stored values: ids, tokens, phone and country, and whether the user
 * agreed to the storage and album permission.
 */
public final class AccountPrefs {
    public static final SharedPreferences prefs =
            AppContextHolder.getContext().getSharedPreferences("AccountPrefs", Context.MODE_PRIVATE);
    /**
     * A second name for the same SharedPreferences object, not another file.
     */
    public static final SharedPreferences preferences = prefs;

    private AccountPrefs() {
    }

    private static String get(String key) {
        return prefs.getString(key, "");
    }

    private static void put(String key, String value) {
        // Null becomes "", so clearing a value with null leaves the key present, and reading it
        // gives the same "" as an unset key.
        prefs.edit().putString(key, value == null ? "" : value).apply();
    }

    public static String getGlobalId() {
        return get("global_id");
    }

    public static String getEGID() {
        return get("egid");
    }

    public static String getYid() {
        return get("yid");
    }

    public static String getCountryIso() {
        return get("country_iso");
    }

    public static String getServiceToken() {
        return get("service_token");
    }

    public static void setServiceToken(String token) {
        put("service_token", token);
    }

    public static String getAccountKey() {
        return get("account_key");
    }

    public static void setAccountKey(String key) {
        put("account_key", key);
    }

    public static String getCountryCode() {
        return get("country_code");
    }

    public static void setCountryCode(String code) {
        put("country_code", code);
    }

    public static void setMobileCountryCode(String code) {
        setCountryCode(code);
    }

    public static String getPhoneNumber() {
        return get("phone_number");
    }

    public static void setPhoneNumber(String phone) {
        put("phone_number", phone);
    }

    public static void setMobile(String phone) {
        setPhoneNumber(phone);
    }

    /** The phone of the last login, as entered or as the server masked it. */
    public static String getStoredPhone() {
        return get("last_login_phone");
    }

    /**
     * Both pattern getters return the stored last-login phone unchanged.
     */
    public static String getPhonePattern() {
        return getStoredPhone();
    }

    public static String getMatchPattern() {
        return getStoredPhone();
    }

    public static void setLastLoginPhone(String phone) {
        put("last_login_phone", phone);
    }

    /**
     * Written under its own key; getCountryCode reads "country_code", not this one.
     */
    public static void setLastLoginCountryCode(String code) {
        put("last_login_country_code", code);
    }

    public static boolean isStorageAgreed() {
        return prefs.getBoolean("storage_agreed", false);
    }

    public static void setStorageAgreed(boolean agreed) {
        prefs.edit().putBoolean("storage_agreed", agreed).apply();
    }

    /**
     * Album permission and the general agreement read the same "storage_agreed" flag, which is
     * false until setStorageAgreed writes it.
     */
    public static boolean isAlbumPermissionAgreed() {
        return isStorageAgreed();
    }

    public static boolean isAgreed() {
        return isStorageAgreed();
    }

    public static void setPermissionRequested(boolean requested) {
        prefs.edit().putBoolean("permission_requested", requested).apply();
    }
}
