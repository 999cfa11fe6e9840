package market;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Opens a market:// link in the device's app market. */
public final class AppMarketOpener {
    private AppMarketOpener() {
    }

    /**
     * True when a market took the link. With checkInstalled, nothing starts unless a market is
     * installed to take it.
     */
    public static boolean openMarket(Activity activity, String marketUrl, boolean checkInstalled) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
        if (checkInstalled && intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
