package app.unzip;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * MD5 checks of downloaded files, on top of FileHasher.
 */
public final class FileMd5Utils {

    private FileMd5Utils() {
    }

    /** The file's MD5 as lowercase hex, or an empty string when it cannot be read. */
    @NotNull
    public static String getMd5(@Nullable File file) {
        return FileHasher.instance.computeMd5(file);
    }

    @NotNull
    public static String getMd5(@Nullable String path) {
        return path == null ? "" : getMd5(new File(path));
    }

    /** True when the file exists and its MD5 equals the expected one, ignoring case. */
    public static boolean checkMd5(@Nullable String md5, @Nullable File file) {
        if (md5 == null || md5.isEmpty()) {
            return false;
        }
        String fileMd5 = getMd5(file);
        return !fileMd5.isEmpty() && fileMd5.equalsIgnoreCase(md5);
    }
}
