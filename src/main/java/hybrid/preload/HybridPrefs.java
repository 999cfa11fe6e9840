/*
 * Wraps one private SharedPreferences file named by spName, which is created on first use and
 * cached in a static field. Values are stored as strings. putSerializable writes a String as is
 * and anything else as Gson JSON, and getSerializable parses the stored text back into the
 * requested class, returning null on any failure.
 */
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

    public static synchronized SharedPreferences getPreferences(Context context) {
        SharedPreferences sharedPreferences2;
        synchronized (HybridPrefs.class) {
            // The first caller's context creates the instance. Later calls return the cached one
            // whatever context they pass, and changing spName afterwards has no effect.
            if (sharedPreferences == null) {
                sharedPreferences = PrefsProvider.getSharedPreferences(context, spName, Context.MODE_PRIVATE);
            }
            sharedPreferences2 = sharedPreferences;
        }
        return sharedPreferences2;
    }

    public static <T extends Serializable> T getSerializable(Context context, String key, Class<T> cls) {
        try {
            String string = getPreferences(context).getString(key, "");
            try {
                // A parse failure is logged under spName and yields null, so null can also mean an
                // unreadable stored value.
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

    public static <T extends Serializable> void putSerializable(Context context, String key, T value) {
        // A null value is ignored, leaving any earlier stored value in place.
        if (value != null) {
            try {
                String stored;
                if (value instanceof String) {
                    stored = (String) value;
                } else {
                    stored = GsonUtil2.toJson(value);
                }
                LogUtil2.logDebugTagged(GsonUtil2.class.getSimpleName(), "[YodaDebug]GsonUtil.putJson str=" + stored);
                putString(context, key, stored);
            } catch (Exception e) {
                LogUtil2.logErrorWithThrowable(spName, e);
            }
        }
    }

    public static void putString(Context context, String key, String value) {
        EditorCompat.apply(getPreferences(context).edit().putString(key, value));
    }
}
