package privacy;

import app.context.AppContextHolder;
import app.netmonitor.NetworkMonitor;

/**
 * Whether the user has agreed to the privacy dialog; work that collects device data waits for it.
 */
public final class PrivacyChecker {

    private PrivacyChecker() {
    }

    public static boolean isAgreed() {
        return NetworkMonitor.getInstance(AppContextHolder.getAppContext()).privacyAgreed.get();
    }
}
