/*
 * Builds resized image URLs from a raw URL. resizeUrlWithOptions first takes one part of the URL
 * through extractOrigin. If that part matches a pattern, an image URL is rewritten with a width
 * and height suffix. A non-image URL instead gets an image-resize query and a cache key built from
 * that part and the width. resizeUrl is the same call with preferWebp set to false. Callers use
 * the class through the INSTANCE singleton.
 */
package app.imageurl;

import kotlin.text.Regex;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageUrls {
    @NotNull
    public static final ImageUrls INSTANCE;
    public static final int DEFAULT_FLAGS;

    @NotNull
    public final String extractOrigin(@NotNull String url) {
        boolean isEmpty;
        // An empty url is returned unchanged and is never searched.
        if (url.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        if (isEmpty) {
            return url;
        } else {
            // Start of the part after the scheme separator, or -1 when the url has none
            int searchStart = -1;
            if (StringsKt.contains(url, "://", false)) {
                searchStart = StringsKt.indexOf(url, "://", 0, false) + "://".length();
            } else if (StringsKt.startsWith(url, "//", false)) {
                // A scheme-relative url such as //b/c starts the search at index 2, just past the
                // two slashes.
                searchStart = 2;
            }

            String result;
            if (searchStart != -1) {
                int pathStart = StringsKt.indexOfAny(url, new char[0], searchStart, false);
                // If the first match is not a slash, or nothing matches, the result is an empty
                // string.
                if (pathStart != -1 && url.charAt(pathStart) == '/') {
                    int pathEnd = StringsKt.indexOfAny(url, new char[0], pathStart, false);
                    if (pathEnd == -1) {
                        result = url.substring(pathStart);
                    } else {
                        result = url.substring(pathStart, pathEnd);
                    }
                } else {
                    result = "";
                }
            } else {
                // Without a separator, the search runs from index 0, and a url with no match is
                // returned whole.
                int pathStart = StringsKt.indexOfAny(url, new char[0], 0, false);
                if (pathStart == -1) {
                    return url;
                }

                result = url.substring(0, pathStart);
            }

            return result;
        }
    }

    @NotNull
    public final String resizeUrl(int width, int height, @Nullable String rawUrl, boolean isImage) {
        return resizeUrlWithOptions(width, height, rawUrl, isImage, false);
    }

    @NotNull
    public final String resizeUrlWithOptions(int width, int height, @Nullable String rawUrl, boolean isImage, boolean preferWebp) {
        // Null or empty input gives an empty string, so callers never receive null.
        if (rawUrl == null || rawUrl.length() == 0) {
            return "";
        }

        String origin = this.extractOrigin(rawUrl);
        String result = rawUrl;
        // An image URL keeps the raw url unchanged unless the extracted origin matches the
        // pattern.
        if (isImage) {
            if (new Regex("").matches(origin)) {
                // The replacement text is a colon, then the width and height, then a dot and the
                // first captured group.
                String resized = new Regex("").replace(rawUrl, ":" + width + "" + height + ".$1");
                if (preferWebp) {
                    // With preferWebp set, every .origin substring is removed from the rewritten
                    // url.
                    result = StringsKt.replace(resized, ".origin", "", false);
                } else {
                    result = resized;
                }
            }
        } else {
            String formatSuffix = preferWebp ? "/format,webp" : "";
            // The query is joined with & when the url already holds a ?, and with ? otherwise. For
            // width 300 without webp, the parameter contains w_300 and ends with limit_1, and it
            // is followed by the cache key of origin plus width.
            result = rawUrl + (StringsKt.contains(rawUrl, "?", false) ? "&" : "?")
                    + "x-oss-process=image/resize,w_" + width + ",m_lfit,limit_1" + formatSuffix
                    + "&clientCacheKey=" + origin + "" + width;
        }
        return result;
    }

    static {
        ImageUrls instance = new ImageUrls();
        INSTANCE = instance;
        int defaultFlags = 0;
        DEFAULT_FLAGS = defaultFlags;
    }
}
