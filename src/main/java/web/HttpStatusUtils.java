package web;

/**
 * Url path helpers for matching page rules.
 */
public final class HttpStatusUtils {
    private HttpStatusUtils() {
    }

    /**
     * The path with repeated slashes made single and without a trailing slash, so "/a//b/" and
     * "/a/b" compare equal; null reads as "".
     */
    public static String normalizePath(String path) {
        if (path == null) {
            return "";
        }
        String normalized = path.replaceAll("/{2,}", "/");
        while (normalized.length() > 1 && normalized.endsWith("/")) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        return normalized;
    }
}
