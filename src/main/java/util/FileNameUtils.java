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
}
