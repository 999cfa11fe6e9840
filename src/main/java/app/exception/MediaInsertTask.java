/*
 * Runnable that adds a video file to the shared media store and then asks the scanner to index it.
 * It does nothing when the file no longer exists.
 */
package app.exception;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import java.io.File;

import app.context.AppContextHolder;
import media.MediaStoreUtils;

public final class MediaInsertTask implements Runnable {
    public final File file;

    @Override
    public final void run() {
        File file = this.file;
        Context context = AppContextHolder.get().getContext();
        // The check happens when the task runs, not when it is created, so a file deleted in
        // between is skipped.
        if (file.exists()) {
            ContentValues values = MediaStoreUtils.buildContentValues(file);
            String path = file.getAbsolutePath().toLowerCase();
            // Only a path ending in 3gp gets video/3gp; everything else is typed video/mp4. For
            // example clip.3gp gives video/3gp, while clip.mov and clip.mp4 give video/mp4.
            values.put("mime_type",
                    !path.endsWith("mp4") && !path.endsWith("mpeg4") && path.endsWith("3gp") ? "video/3gp" : "video/mp4");
            try {
                context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {
                // a failed insert is ignored; the file is still handed to the scanner below
            }
            // Runs after the insert whether it succeeded or threw.
            MediaStoreUtils.notifyScanner(context, file);
        }
    }

    public MediaInsertTask(File file) {
        this.file = file;
    }
}
