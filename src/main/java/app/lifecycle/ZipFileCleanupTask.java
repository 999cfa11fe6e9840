package app.lifecycle;

import java.io.File;

/**
 * Clears the directory captured at construction, not one read at run time.
 */
public final class ZipFileCleanupTask implements Runnable {
    public final File dir;

    @Override
    public void run() {
        SoltaNor.INSTANCE.cleanDirectoryQuietly(dir);
    }

    public ZipFileCleanupTask(File file) {
        this.dir = file;
    }
}
