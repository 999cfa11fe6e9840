// Stands in for the maker's native upload SDK (com.kwai.video.ksuploaderkit), which no registry
// serves. Its upload protocol runs in native code that is not here, so an upload started with
// this stand-in ends at once as failed and the caller's error path runs.
package com.kwai.video.ksuploaderkit;

import android.content.Context;

public class KSUploaderKit {
    private final KSUploaderKitConfig config;
    private KSUploaderKitEventListener listener;

    public KSUploaderKit(Context context, KSUploaderKitConfig config) {
        this.config = config;
    }

    public void setEventListener(KSUploaderKitEventListener listener) {
        this.listener = listener;
    }

    public void startUpload() {
        if (listener != null) {
            listener.onStateChanged(KSUploaderKitCommon.Status.Fail);
            listener.onComplete(KSUploaderKitCommon.Status.Fail, -1,
                    "no uploader for " + config.filePath);
        }
    }
}
