package features;

/**
 * The switch of the heartbeat requests on sign-in and sign-out (app.init.LoginEventConsumer,
 * CookieInitConsumer); off unless set.
 */
public final class FeatureSwitch {
    public static boolean enabled;

    private FeatureSwitch() {
    }
}
