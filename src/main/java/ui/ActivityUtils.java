package ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Activity helpers for code that is handed a plain Context. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The activity behind the context (unwrapping context wrappers), or null when there is none. */
    public static Activity toActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
