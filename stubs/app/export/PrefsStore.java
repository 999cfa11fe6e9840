// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. Its preferences file.
package app.export;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {
    private static SharedPreferences prefs;

    private PrefsStore() {
    }

    public static void init(Context context) {
        if (context != null && prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("face_sdk", Context.MODE_PRIVATE);
        }
    }

    public static String getString(String key, String defValue) {
        return prefs == null ? defValue : prefs.getString(key, defValue);
    }
}
