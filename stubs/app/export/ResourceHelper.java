// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. Its resource access: colours given as text ("#RRGGBB") or by
// resource, resources by the names the verification maps to its own ids.
package app.export;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import core.AppContextHolder;

public final class ResourceHelper {
    private static Map<String, Integer> resourceMap = new HashMap<>();

    private ResourceHelper() {
    }

    public static void setResourceMap(Map<String, Integer> map) {
        resourceMap = map == null ? new HashMap<>() : map;
    }

    public static Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** The colour the text gives, else the colour resource. */
    public static int getColor(Context context, String color, int defResId) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
                // not a colour: the resource's
            }
        }
        Context c = context != null ? context : getContext();
        return c == null ? 0 : c.getResources().getColor(defResId, null);
    }

    public static int getResourceId(String name) {
        Integer id = resourceMap.get(name);
        if (id != null) {
            return id;
        }
        Context c = getContext();
        return c == null ? 0 : c.getResources().getIdentifier(name, "color", c.getPackageName());
    }

    public static int getResId(String name) {
        return getResourceId(name);
    }

    public static int getColorByName(String name) {
        int id = getResourceId(name);
        Context c = getContext();
        return id == 0 || c == null ? 0 : c.getResources().getColor(id, null);
    }

    public static float getDimension(Context context, int resId) {
        return context.getResources().getDimension(resId);
    }

    public static int getInt(Context context, int resId) {
        return context.getResources().getInteger(resId);
    }
}
