/*
 * RxJava Cancellable for a single-file upload. On cancel, it cancels the KSFileUploader held in
 * the shared AtomicReference, first logging the file path when LogOptFlag is set.
 */
package app.upload;

import io.reactivex.functions.Cancellable;
import app.startup2.LogOptFlag;

import com.ks.ksuploader.KSFileUploader;
import com.velbeno.utility.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadCanceller implements Cancellable {
    public final String filePath;

    public final AtomicReference uploaderRef;

    public UploadCanceller(String filePath, AtomicReference atomicReference) {
        this.filePath = filePath;
        this.uploaderRef = atomicReference;
    }

    @Override
    public final void cancel() {
        String str = this.filePath;
        AtomicReference atomicReference = this.uploaderRef;
        // Only the log line is gated by the flag; the uploader cancel below runs either way.
        if (LogOptFlag.logOptFlag != 0) {
            Log.b("RxObretor", "uploadFileNoResume cancel: " + str);
        }
        ((KSFileUploader) atomicReference.get()).cancel();
    }
}
