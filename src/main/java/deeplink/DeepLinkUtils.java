package deeplink;

import android.net.Uri;

/** A deep link's target page as scheme://host/path, without its query. */
public final class DeepLinkUtils {
    private DeepLinkUtils() {
    }

    /** The page as the link names it. */
    public static String resolveOriginalPath(Uri uri) {
        return uri.getScheme() + "://" + uri.getAuthority() + (uri.getPath() == null ? "" : uri.getPath());
    }

    /** The page a kwai link opens here: the app takes kwai links under its own scheme. */
    public static String resolveReplacedPath(Uri uri) {
        return resolveOriginalPath(uri.buildUpon().scheme("valmedex").build());
    }
}
