package cp;

import android.content.Context;

import java.io.File;

import app.context.AppContextHolder;

/**
 * The app's cache directories: the system cache dir, and a base dir (external files when
 * available, else internal files) that holds the named working dirs.
 */
public class CacheDirProvider {
    public File getCacheDir() {
        return AppContextHolder.getContext().getCacheDir();
    }

    /** The named dir under the cache dir, created if missing. */
    public File getCacheDir(String name) {
        File dir = new File(getCacheDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public File getBaseDir() {
        Context context = AppContextHolder.getContext();
        File external = context.getExternalFilesDir(null);
        return external != null ? external : context.getFilesDir();
    }

    public File getRootDir() {
        return getBaseDir();
    }

    public File dir() {
        return getBaseDir();
    }

    /** The named dir under the base dir, created if missing. */
    public File dir(String name) {
        return getDir(name, true);
    }

    /** The named dir under the base dir, created when asked to. */
    public File getDir(String name, boolean create) {
        File dir = new File(getBaseDir(), name);
        if (create && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
