package util;

import android.net.Uri;

/**
 * URI parsing and query reading that never throw: bad input gives null.
 */
public final class UriUtils {
    private UriUtils() {
    }

    public static Uri parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Uri.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Uri parseUri(String text) {
        return parse(text);
    }

    public static String getQueryParameter(Uri uri, String name) {
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        try {
            return uri.getQueryParameter(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The names of the uri's query parameters; empty for a null or opaque uri. */
    public static java.util.Set<String> getQueryParameterNames(Uri uri) {
        if (uri == null || uri.isOpaque()) {
            return java.util.Collections.emptySet();
        }
        return uri.getQueryParameterNames();
    }

    public static String getParam(Uri uri, String name) {
        return getQueryParameter(uri, name);
    }

    public static String getParamOrDefault(Uri uri, String name, String defaultValue) {
        String value = getQueryParameter(uri, name);
        return value == null ? defaultValue : value;
    }

    /** The url's query parameter by that name, or "" when it has none. */
    public static String getQueryParam(String url, String name) {
        return getParamOrDefault(parse(url), name, "");
    }
}
