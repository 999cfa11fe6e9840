// Stand-in for the video editor engine (NorsaTra2 / editor SDK), which no registry serves; its
// native engine is not part of this build: no decoding/rendering here.
package com.kwai.video.editorsdk2;

import android.content.Context;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.kwai.video.minecraft.model.EditorSdk2V2;

/**
 * Exports a project to a file. Without the engine no file can be encoded: run() ends at once
 * with an error through the listener; cancel() before that reports the task cancelled.
 */
public class ExportTask {

    /** The code of the error this stand-in reports. */
    public static final int ERROR_NO_ENGINE = -1;

    private final String filePath;
    private final EditorSdk2V2.VideoEditorProject project;
    private final EditorSdk2.ExportOptions options;
    private ExportEventListener listener;
    private EditorSdk2.NorsaTraError error;
    private boolean done;

    /** The last two arguments are engine settings that this stand-in does not use. */
    public ExportTask(Context context, EditorSdk2V2.VideoEditorProject project, String filePath,
            EditorSdk2.ExportOptions options, long engineFlags, boolean engineOption) {
        this.project = project;
        this.filePath = filePath;
        this.options = options;
    }

    public void setExportEventListener(ExportEventListener listener) {
        this.listener = listener;
    }

    public String getFilePath() {
        return filePath;
    }

    /** The error the export ended with, or null. */
    public EditorSdk2.NorsaTraError getError() {
        return error;
    }

    public void run() {
        if (done) {
            return;
        }
        done = true;
        EditorSdk2.NorsaTraError noEngine = new EditorSdk2.NorsaTraError();
        noEngine.setCode(ERROR_NO_ENGINE);
        noEngine.setMessage("the video editor engine is not available");
        error = noEngine;
        if (listener != null) {
            listener.onError(this);
        }
    }

    public void cancel() {
        if (done) {
            return;
        }
        done = true;
        if (listener != null) {
            listener.onCancelled(this);
        }
    }

    public void release() {
        done = true;
        listener = null;
    }
}
