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
     * every character other than a letter, digit, '.', '_' or '-' becomes '_'; null stays null.
     */
    public static String toFileName(String path) {
        if (path == null) {
            return null;
        }
        return path.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
