package util;

import fileutil.FileUtils2;

/**
 * File names taken from paths and urls.
 */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    /** The part after the last '/' or '\\' (the whole text when there is none); null stays null. */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        return path.substring(FileUtils2.indexOfLastSeparator(path) + 1);
    }

    /**
     * A file name made from a whole path or url, so that different paths give different names:
     * every character other than a letter, digit, '.' or '-' becomes '_' followed by its four-digit
     * hex code; null stays null.
     */
    public static String toFileName(String path) {
        if (path == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(path.length());
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '.' || c == '-') {
                sb.append(c);
            } else {
                sb.append(String.format("_%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
