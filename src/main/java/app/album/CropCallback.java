/*
 * Callbacks for the stages of an image crop. Each has a default, so implementers override only
 * what they need. The defaults only reject null arguments with NullPointerException, and
 * onCropBitmap returns false.
 */
package app.album;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public interface CropCallback {
    default void onCropStart() {}
    default void onCropError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }
    default void onCropSaved(int width, int height, @NotNull Uri saveUri) {
        Intrinsics.checkNotNullParameter(saveUri, "saveUri");
    }
    default boolean onCropBitmap(@NotNull Bitmap corpBitmap) {
        Intrinsics.checkNotNullParameter(corpBitmap, "corpBitmap");
        return false;
    }
}
