// Stands in for the maker's native upload SDK (com.kwai.video.ksuploaderkit), which no registry
// serves: what an upload tells its listener.
package com.kwai.video.ksuploaderkit;

import com.ks.ksuploader.KSUploaderCloseReason;

public interface KSUploaderKitEventListener {
    void onStateChanged(KSUploaderKitCommon.Status status);

    void onProgress(double progress);

    void onUploadFinished(KSUploaderCloseReason reason, UploadResponse response);

    void onComplete(KSUploaderKitCommon.Status status, int code, String message);
}
