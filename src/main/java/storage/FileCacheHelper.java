package storage;

/**
 * Writes page snapshots to the app's private files. Its one caller, the video mask page, holds
 * the write inline and uses this object only as the patch target.
 */
public final class FileCacheHelper {
    public static final FileCacheHelper INSTANCE = new FileCacheHelper();

    private FileCacheHelper() {
    }
}
