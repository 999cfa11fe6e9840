package valmedex;

/**
 * The app's environment holder. The switch flags touch INSTANCE before they read a switch, so the
 * environment is set up by then.
 */
public final class ValmeDexEnv {
    public static final ValmeDexEnv INSTANCE = new ValmeDexEnv();

    private ValmeDexEnv() {
    }
}
