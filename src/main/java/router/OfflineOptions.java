package router;

import android.app.Activity;
import android.content.Intent;

import app.router4.UriIntentFactory;
import service.ServiceLocator;

/**
 * The app's scheme router for the router activity: opens the page the intent's link names,
 * through the app's link router.
 */
public final class OfflineOptions {
    public static final OfflineOptions INSTANCE = new OfflineOptions();

    private OfflineOptions() {
    }

    /** Returns false when the intent has no link or the link names no page. */
    public boolean handleIntent(Activity activity, Intent intent) {
        if (intent.getData() == null) {
            return false;
        }
        Intent target = ((UriIntentFactory) ServiceLocator.get(1725753642)).buildIntent(activity, intent.getData(), false, false);
        if (target == null) {
            return false;
        }
        activity.startActivity(target);
        return true;
    }
}
