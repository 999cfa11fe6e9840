/*
 * Holds shared debug view references and two Intent helpers. parseUri turns a null-pointer failure
 * into a null result, and startIntentSafely launches an activity only after the package manager
 * confirms that some activity resolves the intent.
 */
package page.monitor2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import logging.Logger;

import org.jetbrains.annotations.Nullable;

import widget.DebugView;
import widget.FloatingWindowView;

public final class DebugIntentUtils {
    @Nullable
    public static DebugView debugHelper;
    public static FloatingWindowView debugView;
    public static final DebugIntentUtils INSTANCE = new DebugIntentUtils();

    @Nullable
    public final DebugView getDebugHelper() {
        return debugHelper;
    }

    /**
     * A NullPointerException from Uri.parse, such as one caused by null input, becomes a null
     * return value.
     */
    public final Uri parseUri(String uriString) {
        try {
            return Uri.parse(uriString);
        } catch (NullPointerException e) {
            return null;
        }
    }

    public final boolean startIntentSafely(Context context, Intent intent) {
        // With no matching activity, the method logs the intent and returns false without trying
        // to start it.
        if (context.getPackageManager().queryIntentActivities(intent, 65536).size() > 0) {
            // setFlags replaces every flag already on the intent with FLAG_ACTIVITY_NEW_TASK. That
            // flag lets the launch work from a Context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (Throwable ignored) {
                return false;
            }
        } else {
            Logger.log("BriveRixDebugUtils", "Intent is not available! " + intent);
            return false;
        }
    }
}
