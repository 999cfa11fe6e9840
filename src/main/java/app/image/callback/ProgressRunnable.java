/*
 * Reports a data source's current progress to the callback held in an
 * ImagePipelineHelper.CallbackHolder when run.
 */
package app.image.callback;

import com.velbeno.image.fresco.wrapper.ImageCallback;
import com.velbeno.image.fresco.wrapper.ImagePipelineHelper;

public final class ProgressRunnable implements Runnable {

    public final ImagePipelineHelper.CallbackHolder callbackHolder;

    public final com.facebook.datasource.DataSource dataSource;

    public ProgressRunnable(ImagePipelineHelper.CallbackHolder callbackHolder, com.facebook.datasource.DataSource dataSource) {
        this.callbackHolder = callbackHolder;
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        ImagePipelineHelper.CallbackHolder callbackHolder = this.callbackHolder;
        com.facebook.datasource.DataSource dataSource = this.dataSource;
        // The callback is read from the holder when run, not when built, so a later change to the
        // holder's callback is seen; null skips the update.
        ImageCallback imageCallback = callbackHolder.callback;
        if (imageCallback != null) {
            imageCallback.onProgress(dataSource.getProgress());
        }
    }
}
