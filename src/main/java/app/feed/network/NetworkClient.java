package app.feed.network;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import qk2.r_2;

import zh2.b2_2;

public final class NetworkClient {
    @NotNull
    public static final NetworkClient instance = new NetworkClient();

    /**
     * One Json instance for the client, configured by JsonConfig.
     */
    @NotNull
    public static final qk2.a_2 json = r_2.b(null, JsonConfig.INSTANCE, 1, null);

    /**
     * The response is only wrapped in a lambda; ResultDispatcher decides when to build the
     * BinaryResponse from these bytes, status and headers.
     */
    public final <T> void send(byte[] requestBody, int statusCode, Map<String, String> headers,
            yi2.l_2<? super NetworkResponse<? extends T>, b2_2> callback, KMPHttpRequest request) throws Exception {
        ResultDispatcher.dispatchResult(callback, request, () -> new NetworkResponse.BinaryResponse(requestBody, statusCode, headers));
    }

    /**
     * Produces the response delivered to a callback; must not return null.
     */
    public interface ResultSource<T> {
        @NotNull
        NetworkResponse<T> produce();
    }
}
