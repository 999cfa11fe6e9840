/*
 * Holds shared storage locations, with the cache and save paths starting as null, and provides a
 * recursive directory delete.
 */
package app.camera2;

import android.os.Environment;

import java.io.File;

public class CgeFileUtils {
    public static final File externalDir = Environment.getExternalStorageDirectory();
    public static String cachePath = null;
    public static String savePath = null;
    public static String libraryName = "libCGE";

    /**
     * Deletes depth-first: files first, then subdirectories through recursion, then the directory
     * itself. A missing path or a path that is not a directory is ignored.
     */
    public static void deleteDirectory(File dir) {
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            // listFiles returns null on I/O errors, so that case is treated as an empty directory.
            for (File f : files != null ? files : new File[0]) {
                if (f.isFile()) {
                    f.delete();
                } else if (f.isDirectory()) {
                    deleteDirectory(f);
                }
            }
            dir.delete();
        }
    }
}
