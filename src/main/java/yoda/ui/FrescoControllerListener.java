/*
 * Logs the outcome of a Fresco drawee controller's final image: an info line once the image is
 * set, and an error line with its cause on failure.
 */
package yoda.ui;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import org.jetbrains.annotations.Nullable;

import hi1.Logger2;

public final class FrescoControllerListener extends BaseControllerListener<ImageInfo> {
    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        Logger2.logger.logInfo("Yoda fresco set loading image success.");
    }

    @Override
    public void onFailure(@Nullable String id, @Nullable Throwable throwable) {
        // The throwable is passed along as given and may be null.
        Logger2.logger.logError("Yoda fresco set loading image fail.", throwable);
    }
}
