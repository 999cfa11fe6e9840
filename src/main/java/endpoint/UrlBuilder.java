package endpoint;

/** Paths of the API gateway: an API path is served under /api. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String buildUrl(String path) {
        return "/api" + path;
    }
}
