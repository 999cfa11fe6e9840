package app.lifecycle;

import java.io.File;

/**
 * Clears the directory captured at construction, not one read at run time.
 */
public final class ZipFileDeleteTask implements Runnable {
    public final File dir;

    @Override
    public void run() {
        SoltaNor.INSTANCE.cleanDirectoryQuietly(dir);
    }

    public ZipFileDeleteTask(File file) {
        this.dir = file;
    }
}
