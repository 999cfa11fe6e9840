/*
 * Gives static and instance entry points that all lead into one display method. That method lays
 * the caller's options over the view's XML-declared options and hands the result, with the
 * optional frame and callback, to the image loader held by AlbumEventTracker. The shorter
 * overloads pass null for the frame and callback they lack, so every path reaches the same merge
 * and the same loadImageInto call. The only state involved is the shared Companion instance and
 * whatever getXmlParams returns.
 */
package app.imagedisplay;

import android.net.Uri;

import com.velbeno.gifshow.album.imageloader.CompatImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import albumsdk.AlbumEventTracker;

public final class CompatImageLoader {
    /**
     * This is the single shared Loader; the static load below goes through it, so static and
     * instance callers run the same code.
     */
    @NotNull
    public static final Loader Companion = new Loader();

    // The bitmap frame is passed on to the loader.
    @JvmStatic
    public static void load(
            @NotNull CompatImageView imageView,
            @NotNull Uri uri,
            @Nullable DisplayOptions displayOptions,
            @Nullable BitmapFrame bitmapFrame,
            @Nullable BitmapCallback bitmapCallback) {
        Companion.display(imageView, uri, displayOptions, bitmapFrame, bitmapCallback);
    }

    public static final class Loader {
        public Loader() {}

        @JvmStatic
        public final void load(@NotNull CompatImageView imageView, @NotNull Uri uri, @Nullable DisplayOptions displayOptions) {
            // A null frame means no per-frame hook, and loadWithListener in turn passes a null
            // callback.
            loadWithListener(imageView, uri, displayOptions, null);
        }

        @JvmStatic
        public final void loadWithListener(@NotNull CompatImageView imageView,
                                           @NotNull Uri uri,
                                           @Nullable DisplayOptions displayOptions,
                                           @Nullable BitmapFrame bitmapFrame) {
            display(imageView, uri, displayOptions, bitmapFrame, null);
        }

        @JvmStatic
        public final void display(@NotNull CompatImageView imageView,
                                  @NotNull Uri uri,
                                  @Nullable DisplayOptions displayOptions,
                                  @Nullable BitmapFrame bitmapFrame,
                                  @Nullable BitmapCallback bitmapCallback) {
            // Values set in the given options override the view's XML params
            DisplayOptions options = imageView.getXmlParams();
            // With no XML options the caller's object is used as it is, so options is null here
            // when both are null, and that null reaches loadImageInto.
            if (options == null) {
                options = displayOptions;
            } else if (displayOptions != null) {
                // A field is copied only when it differs from its unset value: null for drawables,
                // -1 for sizes, corner radius, rotation and sample size, 0 for blur, false for the
                // flags, an empty path, and non-positive fade, retry and max size. So a given
                // width of -1 keeps an XML width of 200 while 300 replaces it, and a caller can
                // turn circle crop or progressive on but never off over an XML true.
                if (displayOptions.getLoadingDrawable() != null) {
                    options.setLoadingDrawable(displayOptions.getLoadingDrawable());
                }
                if (displayOptions.getErrorDrawable() != null) {
                    options.errorDrawable = displayOptions.getErrorDrawable();
                }
                if (displayOptions.getFallbackDrawable() != null) {
                    options.fallbackDrawable = displayOptions.getFallbackDrawable();
                }
                if (displayOptions.getWidth() != -1) {
                    options.width = displayOptions.getWidth();
                }
                if (displayOptions.getHeight() != -1) {
                    options.height = displayOptions.getHeight();
                }
                if (displayOptions.getCornerRadius() != -1) {
                    options.setCornerRadius(displayOptions.getCornerRadius());
                }
                if (displayOptions.isCircleCrop()) {
                    options.circleCrop = displayOptions.isCircleCrop();
                }
                if (displayOptions.getBlurRadius() != 0.0F) {
                    options.setBlurRadius(displayOptions.getBlurRadius());
                }
                if (displayOptions.getRotation() != -1) {
                    options.rotation = displayOptions.getRotation();
                }
                if (displayOptions.getSampleSize() != -1) {
                    options.sampleSize = displayOptions.getSampleSize();
                }
                if (displayOptions.isProgressive()) {
                    options.progressive = displayOptions.isProgressive();
                }
                if (!"".equals(displayOptions.getSourcePath())) {
                    options.sourcePath = displayOptions.getSourcePath();
                }
                if (displayOptions.getFadeDurationMs() > 0L) {
                    options.setFadeDurationMs(displayOptions.getFadeDurationMs());
                }
                if (displayOptions.getRetryCount() > 0) {
                    options.setRetryCount(displayOptions.getRetryCount());
                }
                if (displayOptions.getMaxSize() > 0) {
                    options.setMaxSize(displayOptions.getMaxSize());
                }
            }
            // The overrides are written into the object that getXmlParams returned, not into a new
            // one, and that object is what gets passed on.
            AlbumEventTracker.INSTANCE.getImageLoader().loadImageInto(imageView, uri, options, bitmapFrame, bitmapCallback);
        }
    }
}
