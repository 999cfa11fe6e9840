package app.feed.network;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.json.JsonKt;

import kotlin.Unit;

public final class NetworkClient {
    @NotNull
    public static final NetworkClient instance = new NetworkClient();

    /**
     * One Json instance for the client, configured by JsonConfig.
     */
    @NotNull
    public static final kotlinx.serialization.json.Json json = JsonKt.Json(kotlinx.serialization.json.Json.Default, JsonConfig.INSTANCE);

    /**
     * The response is only wrapped in a lambda; ResultDispatcher decides when to build the
     * Binary response from these bytes, status and headers.
     */
    public final <T> void send(byte[] requestBody, int statusCode, Map<String, String> headers,
            kotlin.jvm.functions.Function1<? super NetworkResponse<? extends T>, Unit> callback, KMPHttpRequest request) throws Exception {
        ResultDispatcher.dispatchResult(callback, request, () -> new NetworkResponse.Binary(requestBody, statusCode, headers));
    }

    /**
     * Produces the response delivered to a callback; must not return null.
     */
    public interface ResultSource<T> {
        @NotNull
        NetworkResponse<T> produce();
    }
}
