/*
 * Holds the base URL that UploadTask reads on every call; null makes it use a fallback.
 */
package app.upload4;

public final class ApiConfig {
    public static final ApiConfig INSTANCE = new ApiConfig();
    public static volatile String baseUrl;
}
