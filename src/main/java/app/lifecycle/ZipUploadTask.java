package app.lifecycle;

import java.io.File;
import java.util.List;

import page.monitor2.ObservableMerger;

public final class ZipUploadTask implements Runnable {
    public final List uploads;

    @Override
    public void run() {
        File file = SoltaNor.INSTANCE.getRootDir();
        // Hands the collected entries, a result logger and two root-directory cleanup tasks to
        // ObservableMerger.
        ObservableMerger.mergeAndSubscribe(
                uploads,
                UploadResultLogger.INSTANCE,
                new ZipFileCleanupTask(file),
                new ZipFileDeleteTask(file));
    }

    public ZipUploadTask(List list) {
        this.uploads = list;
    }
}
