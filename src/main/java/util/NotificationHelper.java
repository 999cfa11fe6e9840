/*
 * Asks NotificationManagerCompat whether notifications are turned on for this app; the context
 * must not be null.
 */
package util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Whether the app may show notifications. */
public final class NotificationHelper {
    private NotificationHelper() {
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
