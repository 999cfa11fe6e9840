// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. Its configured page texts: a text the verification's parameters set
// by key (none are sent here), else the given string resource (-1: none).
package app.export;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ConfigHelper {
    private static final Map<String, String> TEXTS = new HashMap<>();
    private static String requestId;

    private ConfigHelper() {
    }

    public static String getString(Context context, String key, int defResId) {
        String text = TEXTS.get(key);
        if (text != null) {
            return text;
        }
        return context == null || defResId == -1 ? null : context.getString(defResId);
    }

    public static String getConfigText(Context context, String key, int defResId) {
        return getString(context, key, defResId);
    }

    public static void initConfig(Context context) {
    }

    /** Keeps the string values of the parameters (the texts by key) for the scene. */
    public static void applyConfig(Map<String, ?> params, String scene) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getValue() instanceof String) {
                TEXTS.put(entry.getKey(), (String) entry.getValue());
            }
        }
    }

    public static void clearRequestId() {
        requestId = null;
    }
}
