package imagenetwork;

import okhttp3.OkHttpClient;

/**
 * Provides the HTTP client.
 */
public interface OkHttpClientSupplier {
    /**
     * Implementations may build lazily and return the same client on every call.
     */
    OkHttpClient get();
}
