/*
 * Runnable that releases the KSFileUploader held in the shared AtomicReference for one file path.
 * When LogOptFlag is set, it logs a start line and an end line around the release.
 */
package app.upload;

import app.startup2.LogOptFlag;

import com.ks.ksuploader.KSFileUploader;
import com.velbeno.utility.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadReleaser implements Runnable {
    public final String filePath;

    public final AtomicReference uploaderRef;

    public UploadReleaser(String filePath, AtomicReference atomicReference) {
        this.filePath = filePath;
        this.uploaderRef = atomicReference;
    }

    @Override
    public final void run() {
        String str = this.filePath;
        AtomicReference atomicReference = this.uploaderRef;
        if (LogOptFlag.logOptFlag != 0) {
            Log.g("RxObretor", "uploadFileNoResume: release KSFileUploader start filePath=" + str);
        }
        // If no uploader has been stored yet, nothing is released and only the log lines run.
        if (atomicReference.get() != null) {
            ((KSFileUploader) atomicReference.get()).release();
        }
        if (LogOptFlag.logOptFlag != 0) {
            Log.g("RxObretor", "uploadFileNoResume: release KSFileUploader end filePath=" + str);
        }
    }
}
