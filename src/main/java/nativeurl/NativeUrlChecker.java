package nativeurl;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Decides whether the nativeUrl a web link carries may be opened in its place: only a link of one
 * of the app's own schemes (those its router and manifest take), never another web or app link.
 */
public final class NativeUrlChecker {

    private NativeUrlChecker() {
    }

    public static boolean isAllowed(String nativeUrl) {
        if (TextUtils.isEmpty(nativeUrl)) {
            return false;
        }
        String scheme = Uri.parse(nativeUrl).getScheme();
        return "kwai".equals(scheme) || "valmedex".equals(scheme) || "klingsgp".equals(scheme);
    }
}
