/*
 * Declares thumbnail work returned as RxJava Observables. encodeToFile emits a ThumbnailResult,
 * and asyncGetThumbnailBase64 emits an ActivityTagIcon for a file path under an ImageFileLimit.
 */
package app.thumbnail2;

import android.app.Activity;

import app.exception.Marker;

import app.thumbnail.ActivityTag.ActivityTagIcon;
import app.thumbnail.ImageFile.ImageFileLimit;

import io.reactivex.Observable;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ThumbnailGenerator2 extends Marker {
    /**
     * Fills in the default for defaultWidth. When mask bit 8, which stands for the fourth
     * argument, is set, defaultWidth becomes null before the call is forwarded to the instance
     * method. A non-null additional always throws instead.
     */
    static Observable asyncGetThumbnailBase64$default(ThumbnailGenerator2 thumbnailGenerator, Activity activity, String str, ImageFileLimit imageFileLimit, Integer defaultWidth, int mask, Object additional) {
        if (additional != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: asyncGetThumbnailBase64");
        } else {
            if ((mask & 8) != 0) {
                defaultWidth = null;
            }
            return thumbnailGenerator.asyncGetThumbnailBase64(activity, str, imageFileLimit, defaultWidth);
        }
    }

    @NotNull
    Observable<ThumbnailResult> encodeToFile(int inputWidth, @NotNull String output);

    @NotNull
    Observable<ActivityTagIcon> asyncGetThumbnailBase64(@NotNull Activity context,
                                                        @NotNull String filePath,
                                                        @NotNull ImageFileLimit limit,
                                                        @Nullable Integer defaultWidth);

    /**
     * Plain holder whose three final fields are set straight from the constructor arguments, with
     * no checks.
     */
    public static final class ThumbnailResult {
        @NotNull
        public final File outputFile;
        public final float scale;
        public final boolean success;

        public ThumbnailResult(@NotNull File file, float scale, boolean success) {
            this.outputFile = file;
            this.scale = scale;
            this.success = success;
        }
    }
}
