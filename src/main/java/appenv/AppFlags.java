package appenv;

/**
 * Start-up flags of the app.
 */
public final class AppFlags {

    /** Whether the start prefetches the signed-in user's cards (KcardInitModule). */
    public static volatile boolean prefetchEnabled = true;

    /** Whether the start sets up the new page monitor (NewBriveRixInitModule). */
    public static volatile boolean initEnabled = true;

    private AppFlags() {
    }
}
