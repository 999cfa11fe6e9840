package raldelio;

/**
 * The switch that lets a scanned code open any web address (http or https) without matching the
 * web-address patterns; off unless set.
 */
public final class RaldeLio {
    public static boolean enabled;

    private RaldeLio() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
