package app.lifecycle;

/**
 * Clears the SoltaNor root directory via cleanDirectoryQuietly, read fresh on each run.
 */
public final class CacheCleanupTask implements Runnable {
    public static final CacheCleanupTask INSTANCE = new CacheCleanupTask();

    @Override
    public void run() {
        SoltaNor soltaNor = SoltaNor.INSTANCE;
        soltaNor.cleanDirectoryQuietly(soltaNor.getRootDir());
    }
}
