package url;

import android.net.Uri;

/** Brings a business name or a url down to the name hosts are looked up by: a url's host, else the trimmed name. */
public final class UrlNormalizer {
    private UrlNormalizer() {
    }

    public static String normalize(String url) {
        if (url == null) {
            return null;
        }
        String host = url.contains("://") ? Uri.parse(url.trim()).getHost() : null;
        return host != null ? host : url.trim();
    }
}
