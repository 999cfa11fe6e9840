package fileutil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File helpers: copy, move, rename, delete (recursively), size, and text read and write in UTF-8.
 */
public final class FileUtils2 {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private FileUtils2() {
    }

    public static boolean isFileExist(File file) {
        return file != null && file.exists();
    }

    /** Deletes the file, or the directory with everything in it; true when nothing is left. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    public static void copyFile(File src, File dst) throws IOException {
        File parent = dst.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Renames src to dst, replacing what is there; false when it could not be done. */
    public static boolean renameTo(File src, File dst) {
        if (dst.exists()) {
            delete(dst);
        }
        return src.renameTo(dst);
    }

    public static boolean renameFile(File src, File dst) {
        return renameTo(src, dst);
    }

    /** Moves src to dst, copying and deleting when a rename is not possible. */
    public static boolean moveFile(File src, File dst) {
        if (renameTo(src, dst)) {
            return true;
        }
        try {
            copyTree(src, dst);
            return delete(src);
        } catch (IOException e) {
            return false;
        }
    }

    /** Copies the file, or the directory with everything in it. */
    private static void copyTree(File src, File dst) throws IOException {
        if (!src.isDirectory()) {
            copyFile(src, dst);
            return;
        }
        File[] children = src.listFiles();
        if (children == null) {
            throw new IOException("Cannot list " + src);
        }
        if (!dst.isDirectory() && !dst.mkdirs()) {
            throw new IOException("Cannot create " + dst);
        }
        for (File child : children) {
            copyTree(child, new File(dst, child.getName()));
        }
    }

    /** The size of the file, or of everything in the directory. */
    public static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    public static String readFileToString(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), DEFAULT_CHARSET);
    }

    public static String readText(File file) throws IOException {
        return readFileToString(file);
    }

    public static void writeText(File file, String text) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Files.write(file.toPath(), (text == null ? "" : text).getBytes(DEFAULT_CHARSET));
    }

    /** The index of the last '/' or '\\', or -1. */
    public static int indexOfLastSeparator(String path) {
        return path == null ? -1 : Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
    }

    /** The name without its last extension; a dot in a directory name is not an extension. */
    public static String removeExtension(String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot > indexOfLastSeparator(name) ? name.substring(0, dot) : name;
    }
}
