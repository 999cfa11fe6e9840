package startup;

/**
 * Gate for running the home page's initialisation as soon as the page is created rather than on
 * the first data refresh. Off unless set; the flag is static.
 */
public final class FeatureGate {
    public static boolean enabled;

    private FeatureGate() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
