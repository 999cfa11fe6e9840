/*
 * Runnable that deletes the file at a fixed path if it exists; the delete result is ignored and
 * any exception, including the one a null path raises, is swallowed.
 */
package app.feed;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteFileTask implements Runnable {
    public final String path;

    public DeleteFileTask(String path) {
        this.path = path;
    }

    @Override
    public final void run() {
        String path = this.path;

        try {
            Intrinsics.checkNotNull(path);
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }
    }
}
