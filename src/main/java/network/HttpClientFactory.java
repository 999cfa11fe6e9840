package network;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Makes the builders of the app's plain HTTP clients (no common params are added to their
 * requests).
 */
public final class HttpClientFactory {

    private HttpClientFactory() {
    }

    public static OkHttpClient.Builder newBuilder(Context context) {
        return new OkHttpClient.Builder();
    }
}
