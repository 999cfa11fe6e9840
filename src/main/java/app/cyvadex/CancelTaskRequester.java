package app.cyvadex;

/**
 * Asks the server about cancelled generation tasks; the home tab runs its request on resume.
 */
public final class CancelTaskRequester {
    public static final CancelTaskRequester INSTANCE = new CancelTaskRequester();

    private CancelTaskRequester() {
    }
}
