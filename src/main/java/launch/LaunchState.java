package launch;

/**
 * How the app was launched this time and whether the launch has finished, as web pages are told
 * in their launch info.
 */
public final class LaunchState {
    public static volatile boolean launchFinished;
    public static volatile boolean coldStart;
    public static volatile boolean warmStart;

    private LaunchState() {
    }
}
