/*
 * Runnable that asks MediaStoreUtils to scan one file, using the application context.
 */
package app.exception;

import java.io.File;

import app.context.AppContextHolder;
import media.MediaStoreUtils;

public final class MediaScanTask implements Runnable {
    public final File file;

    @Override
    public final void run() {
        MediaStoreUtils.scanFile(AppContextHolder.get().getContext(), this.file);
    }

    public MediaScanTask(File file) {
        this.file = file;
    }
}
