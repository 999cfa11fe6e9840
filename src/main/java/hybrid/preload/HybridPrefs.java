package hybrid.preload;

import android.content.Context;
import android.content.SharedPreferences;

import app.utils.GsonUtil2;
import app.utils.LogUtil2;

import java.io.Serializable;

import prefs.EditorCompat;
import prefs.PrefsProvider;

public class HybridPrefs {
    public static String spName = "yoda_hybrid_sp";
    public static SharedPreferences sharedPreferences;

    /**
     * Opens the preference file once, in mode 0 (private). The synchronized method and the block
     * both lock HybridPrefs.class, so only one instance is ever created.
     */
    public static synchronized SharedPreferences getPreferences(Context context) {
        SharedPreferences sharedPreferences2;
        synchronized (HybridPrefs.class) {
            if (sharedPreferences == null) {
                sharedPreferences = PrefsProvider.getSharedPreferences(context, spName, Context.MODE_PRIVATE);
            }
            sharedPreferences2 = sharedPreferences;
        }
        return sharedPreferences2;
    }

    /**
     * Any read or parse failure is logged and returns null instead of throwing.
     */
    public static <T extends Serializable> T getSerializable(Context context, String str, Class<T> cls) {
        try {
            String string = getPreferences(context).getString(str, "");
            try {
                return (T) GsonUtil2.fromJsonWithType(string, cls);
            } catch (Exception e) {
                LogUtil2.logErrorWithThrowable(spName, e);
                return null;
            }
        } catch (Exception e) {
            LogUtil2.logErrorWithThrowable(spName, e);
            return null;
        }
    }

    /**
     * A null value is ignored, so an existing entry is never cleared here. Strings are stored as
     * they are, and other values as Gson JSON.
     */
    public static <T extends Serializable> void putSerializable(Context context, String str, T t) {
        if (t != null) {
            try {
                String str2;
                if (t instanceof String) {
                    str2 = (String) t;
                } else {
                    str2 = GsonUtil2.toJson(t);
                }
                LogUtil2.logDebugTagged(GsonUtil2.class.getSimpleName(), "[YodaDebug]GsonUtil.putJson str=" + str2);
                putString(context, str, str2);
            } catch (Exception e) {
                LogUtil2.logErrorWithThrowable(spName, e);
            }
        }
    }

    public static void putString(Context context, String str, String str2) {
        EditorCompat.apply(getPreferences(context).edit().putString(str, str2));
    }
}
