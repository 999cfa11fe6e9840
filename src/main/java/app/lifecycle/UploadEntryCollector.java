package app.lifecycle;

import java.io.File;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Turns each zip file into an upload entry, appended to the list shared with ZipUploadTask.
 */
public final class UploadEntryCollector<T> implements Consumer {
    public final List uploads;

    public UploadEntryCollector(List list) {
        this.uploads = list;
    }

    @Override
    public void accept(Object file) {
        File zipFile = (File) file;
        // Called from several scheduler threads, so the shared list is guarded
        synchronized (uploads) {
            // Stores the result of uploadFile, not the file itself.
            uploads.add(SoltaNor.INSTANCE.uploadFile(zipFile));
        }
    }
}
