/*
 * Receives the outcome of one request: either a message, status code and headers, or the raw
 * response.
 */
package app.feed.network;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface NetworkCallback {
    void onError(@NotNull String error, int statusCode, @NotNull Map<String, String> headers);

    void onResponse(@NotNull RawNetworkResponse response);
}
