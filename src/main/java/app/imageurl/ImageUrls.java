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
            if (StringsKt.contains$default(url, "://", false, 2, (Object)null)) {
                searchStart = StringsKt.indexOf$default(url, "://", 0, false, 6, (Object)null) + "://".length();
            } else if (StringsKt.startsWith$default(url, "//", false, 2, (Object)null)) {
                searchStart = 2;
            }

            String result;
            if (searchStart != -1) {
                int pathStart = StringsKt.indexOfAny$default(url, new char[0], searchStart, false, 4, (Object)null);
                if (pathStart != -1 && url.charAt(pathStart) == '/') {
                    int pathEnd = StringsKt.indexOfAny$default(url, new char[0], pathStart, false, 4, (Object)null);
                    if (pathEnd == -1) {
                        result = url.substring(pathStart);
                    } else {
                        result = url.substring(pathStart, pathEnd);
                    }
                } else {
                    result = "";
                }
            } else {
                int pathStart = StringsKt.indexOfAny$default(url, new char[0], 0, false, 6, (Object)null);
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
        if (rawUrl == null || rawUrl.length() == 0) {
            return "";
        }

        String origin = this.extractOrigin(rawUrl);
        String result = rawUrl;
        if (isImage) {
            if (new Regex("").matches(origin)) {
                String resized = new Regex("").replace(rawUrl, ":" + width + "" + height + ".$1");
                if (preferWebp) {
                    result = StringsKt.replace$default(resized, ".origin", "", false, 4, (Object)null);
                } else {
                    result = resized;
                }
            }
        } else {
            String formatSuffix = preferWebp ? "/format,webp" : "";
            result = rawUrl + (StringsKt.contains$default(rawUrl, "?", false, 2, (Object)null) ? "&" : "?")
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
