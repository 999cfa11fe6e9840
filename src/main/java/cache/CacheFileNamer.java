package cache;

import util.StringUtils2;

/**
 * Names of downloaded files in the cache folder: keyed by the MD5 of their URL, so one URL always
 * maps to one cache file.
 */
public final class CacheFileNamer {

    private CacheFileNamer() {
    }

    /** The given MD5 of the URL followed by the URL's extension, e.g. "3f2a….mp4". */
    public static String name(String url, String md5) {
        return md5 + StringUtils2.getSuffix(url);
    }

    /** The MD5 of the URL followed by the given ending (an extension or the file's own name). */
    public static String buildFileName(String url, String ending) {
        return StringUtils2.md5(url) + (ending == null ? "" : ending);
    }
}
