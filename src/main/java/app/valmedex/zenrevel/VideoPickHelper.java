package app.valmedex.zenrevel;

/**
 * Picks videos from the album for the create bridge; SelectVideoRunnable runs its pick on the main
 * thread.
 */
public final class VideoPickHelper {

    public static final VideoPickHelper INSTANCE = new VideoPickHelper();

    private VideoPickHelper() {
    }
}
