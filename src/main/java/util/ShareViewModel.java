package util;

import android.net.Uri;

/**
 * URI parsing that never throws: bad or empty input gives null.
 */
public final class ShareViewModel {
    private ShareViewModel() {
    }

    public static Uri toUri(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return Uri.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Uri parseUri(String text) {
        return toUri(text);
    }

    public static Uri fromParts(String scheme, String ssp, String fragment) {
        return Uri.fromParts(scheme, ssp, fragment);
    }

    public static Uri fromFile(java.io.File file) {
        return Uri.fromFile(file);
    }

    /** The query parameter, or null for a missing one or a URI that has no query part. */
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
}
