/*
 * Wraps Uri query reads so that a null or opaque URI, or a runtime failure, gives null or an empty
 * set rather than an exception.
 */
package hi2;

import android.net.Uri;

import java.util.Collections;
import java.util.Set;

/**
 * Reads a URI's query without throwing; a URI without a query part has no parameters.
 */
public final class UriParamUtils {
    private UriParamUtils() {
    }

    public static String getQueryParameter(Uri uri, String name) {
        // Opaque URIs, such as mailto: ones, throw on query reads, so they are turned away first.
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        try {
            return uri.getQueryParameter(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getQueryParameter(Uri uri, String name, String defaultValue) {
        String value = getQueryParameter(uri, name);
        // Only a missing parameter takes the default; an empty value is returned as it is.
        return value == null ? defaultValue : value;
    }

    public static Set<String> getQueryParameterNames(Uri uri) {
        if (uri == null || uri.isOpaque()) {
            return Collections.emptySet();
        }
        try {
            return uri.getQueryParameterNames();
        } catch (RuntimeException e) {
            return Collections.emptySet();
        }
    }
}
