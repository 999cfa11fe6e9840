/*
 * Wraps the settings jump in a Runnable, so it can be passed along and run later.
 */
package action;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/** Opens the system's notification settings of this app. */
public class OpenNotificationSettingsAction implements Runnable {
    public final Activity activity;

    public OpenNotificationSettingsAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The package extra tells settings which app's page to show.
        activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
    }
}
