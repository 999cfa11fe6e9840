package sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Opens preference files and lists the keys a preference file holds.
 */
public final class SharedPrefsHelper {
    private SharedPrefsHelper() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static SharedPreferences obtain(Context context, String name, int mode) {
        return getSharedPreferences(context, name, mode);
    }

    /** A copy of the stored keys; changing it does not touch the file. */
    public static Set<String> getKeySet(SharedPreferences preferences) {
        return new HashSet<>(preferences.getAll().keySet());
    }
}
