package common;

import java.io.File;
import java.io.IOException;

import fileutil.FileUtils2;

/**
 * File helpers for cached packages and resources: read as text, measure, count and delete files
 * and folders (folders recursively).
 */
public final class FileReader2 {
    private FileReader2() {
    }

    /** The file's text as UTF-8, or "" when it is missing or cannot be read. */
    public static String readText(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try {
            return FileUtils2.readFileToString(file);
        } catch (IOException e) {
            return "";
        }
    }

    /** Bytes held by a file, or by all files under a folder. */
    public static long getSize(File file) {
        return FileUtils2.sizeOf(file);
    }

    /** Number of files (not folders) at or under file. */
    public static long getFileCount(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return 1L;
        }
        long count = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                count += getFileCount(child);
            }
        }
        return count;
    }

    /** A missing file or one with no content, such as an empty resource folder. */
    public static boolean isInvalidFile(File file) {
        return file == null || !file.exists() || getSize(file) <= 0;
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean delete(File file) {
        return FileUtils2.delete(file);
    }

    /** Deletes all a folder holds and keeps the folder. */
    public static void clear(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
    }
}
