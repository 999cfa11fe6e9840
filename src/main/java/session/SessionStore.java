package session;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextHolder;

/**
 * What is kept of the last login session between runs: the mail used by the last password login
 * ("" after a phone login).
 */
public final class SessionStore {
    public static final SharedPreferences preferences =
            AppContextHolder.getContext().getSharedPreferences("SessionStore", Context.MODE_PRIVATE);

    private SessionStore() {
    }

    public static String getLastLoginMail() {
        return preferences.getString("last_login_mail", "");
    }

    public static void setLastLoginMail(String mail) {
        preferences.edit().putString("last_login_mail", mail == null ? "" : mail).apply();
    }
}
