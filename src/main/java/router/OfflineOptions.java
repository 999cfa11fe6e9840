package router;

import android.app.Activity;
import android.content.Intent;

import app.router3.KrouterDispatcher;
import app.router4.UriIntentFactory;

import com.kwai.framework.router.krouter.KwaiRootHandler;

import route.RouteRequest;
import service.ServiceLocator;

/**
 * The app's scheme router for the router activity: hands the intent's link to the handler of the
 * app's router table that takes it, or else opens the page the link names through the app's link
 * router.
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
        // A link that a handler of the app's router table takes goes to that handler, in its own page
        // (useActivity=1): this page closes at once, so a sheet or dialog shown on it would go too.
        if (KwaiRootHandler.takes(intent.getData())) {
            KrouterDispatcher.route(RouteRequest.create(activity,
                    intent.getData().buildUpon().appendQueryParameter("useActivity", "1").build().toString()), null);
            return true;
        }
        Intent target = ((UriIntentFactory) ServiceLocator.get(1725753642)).buildIntent(activity, intent.getData(), false, false);
        if (target == null) {
            return false;
        }
        activity.startActivity(target);
        return true;
    }
}
