package app.feed.network;

/**
 * Every produce call returns a fresh error with a fixed message and no status.
 */
public final class NoClientResponseProvider implements NetworkClient.ResultSource {
    public static final NoClientResponseProvider INSTANCE = new NoClientResponseProvider();

    @Override
    public final NetworkResponse produce() {
        return new NetworkResponse.ErrorResponse(new IllegalStateException("No network client available"), null, null, null);
    }
}
