/*
 * Reads hardware-encode settings from the multi-process preferences file "encode_config", fetched
 * through PrefsJsonHelper on every call. The static initializer runs on first use of the class. It
 * clears the file unless the stored version is 15, then writes version 15, so the getters only see
 * values stored under that version.
 */
package app.galdera;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.EditorCompat;

import prefs.PrefsJsonHelper;

public class HardwareEncodeConfig {
    public static final String VERSION_KEY = "version";
    static {
        // Stored values from another config version are discarded
        SharedPreferences ed = getPrefs();
        // A missing version reads as 1, so a new file is also cleared and stamped with 15.
        if (ed.getInt(VERSION_KEY, 1) != 15) {
            EditorCompat.apply(ed
                    .edit()
                    .clear()
                    .putInt(VERSION_KEY, 15));
        }
    }
    public static boolean isWaitStop() {
        return getPrefs().getBoolean("4wait_stop", false);
    }

    public static Boolean getHardwareCompatibility() {
        SharedPreferences prefs = getPrefs();
        // The contains check lets callers tell "no test result stored" (null) apart from a stored
        // false.
        if (prefs.contains("hardware_encode_compatibility:15")) {
            return prefs.getBoolean("hardware_encode_compatibility:15", false);
        }
        return null;
    }

    public static int getHardwareResolution() {
        return getPrefs().getInt("hardware_encode_resolution:4", 720);
    }

    public static SharedPreferences getPrefs() {
        return PrefsJsonHelper.getSharedPreferences("encode_config", Context.MODE_MULTI_PROCESS);
    }
}
