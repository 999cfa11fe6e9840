// Stands in for the file type check of the maker's open (share) SDK, com.kwai.opensdk, which no
// registry serves: the type is read from the file name's extension.
package com.kwai.opensdk.sdk.model.postshare;

import android.webkit.MimeTypeMap;

import java.util.Locale;

public final class FileTypeUtil {

    private FileTypeUtil() {
    }

    public static boolean isImageFile(String path) {
        String type = mimeType(path);
        return type != null && type.startsWith("image/");
    }

    public static boolean isVideoFile(String path) {
        String type = mimeType(path);
        return type != null && type.startsWith("video/");
    }

    private static String mimeType(String path) {
        if (path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot == path.length() - 1) {
            return null;
        }
        String extension = path.substring(dot + 1).toLowerCase(Locale.US);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
