/*
 * Loads album images through the Fresco pipeline. loadImage fetches a bitmap without a view and
 * reports it to a BitmapCallback through ImageCallbackAdapter. loadImageInto sets up a
 * CompatImageView from DisplayOptions, then builds a request with an optional resize and circle
 * postprocessor. It attaches a controller whose listener sends success or failure to the same kind
 * of callback. The fragment hooks pause and resume the whole pipeline, and onUriPicked evicts a
 * URI from the caches; the only state is poolToastEnabled, shared by every load made through one
 * instance.
 */
package album.wrapper.config;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.memory.BasePool;
import com.facebook.imagepipeline.postprocessors.RoundAsCirclePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.velbeno.gifshow.album.imageloader.CompatImageView;
import com.velbeno.image.callercontext.CallerContext;
import com.velbeno.image.fresco.wrapper.ImagePipelineHelper;
import com.velbeno.utility.KLogger;
import com.velbeno.utility.Log;

import java.io.FileNotFoundException;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import album2.ImageLoaderCallback;

import app.imagedisplay.BitmapCallback;
import app.imagedisplay.BitmapFrame;
import app.imagedisplay.DisplayOptions;
import app.startup2.LogOptFlag;
import app.toast2.ToastUtil;

import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nKwaiImageLoader.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KwaiImageLoader.kt\ncom/velbeno/gifshow/lorvavan/config/KwaiImageLoader\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,145:1\n1#2:146\n*E\n")
public final class AlbumImageLoader implements ImageLoaderCallback {
    // The pool-size warning toast is shown only once.
    public boolean poolToastEnabled = true;

    @Override
    public void loadImage(@NotNull Context context, @NotNull Uri uri, @Nullable BitmapCallback bitmapCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // The request carries only the source URI, with no resize or decode options.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
        // A null bitmapCallback is passed through as is; the adapter checks it before each call.
        ImageCallbackAdapter imageCallbackAdapter = new ImageCallbackAdapter(bitmapCallback);
        CallerContext.Builder builder = CallerContext.newBuilder();
        // The caller context tags the fetch with a fixed business name.
        builder.setBiz(":ks-components:album-wrapper");
        ImagePipelineHelper.fetchImage(request, imageCallbackAdapter, builder.build());
    }

    @Override
    public void loadImageInto(@NotNull CompatImageView compatImageView, @NotNull Uri uri, @Nullable DisplayOptions displayOptions, @Nullable BitmapFrame bitmapFrame, @Nullable final BitmapCallback bitmapCallback) {
        int width;
        BitmapFrameCallback bitmapFrameCallback;
        Uri imageUri = uri;
        Intrinsics.checkNotNullParameter(compatImageView, "imageView");
        Intrinsics.checkNotNullParameter(imageUri, "uri");
        // Width and height start at -1, which later turns resizing off; they are replaced only
        // when displayOptions is present.
        int height = -1;
        // View setup runs only when options are given; without them the view keeps its current
        // placeholder, foreground, rounding and fade.
        if (displayOptions != null) {
            if (displayOptions.getLoadingDrawable() != null) {
                compatImageView.setPlaceHolderImage(displayOptions.getLoadingDrawable());
            }
            if (displayOptions.getFallbackDrawable() != null) {
                compatImageView.setForegroundDrawable(displayOptions.getFallbackDrawable());
            }
            if (displayOptions.getBlurRadius() > 0.0f) {
                RoundingParams roundingParams = RoundingParams.fromCornersRadius(displayOptions.getBlurRadius());
                Intrinsics.checkNotNullExpressionValue(roundingParams, "fromCornersRadius(...)");
                if (displayOptions.getRotation() != -1) {
                    // The fork's RoundingParams.k(int) has no known Fresco 3.1.3 counterpart; dropped.
                }
                compatImageView.getHierarchy().setRoundingParams(roundingParams);
            }
            if (displayOptions.getSampleSize() != -1) {
                compatImageView.setImageRotation(displayOptions.getSampleSize());
            }
            // A zero fade duration shows the new image at once instead of fading it in.
            compatImageView.getHierarchy().setFadeDuration(0);
        }
        if (displayOptions != null) {
            width = displayOptions.getWidth();
        } else {
            width = -1;
        }
        if (displayOptions != null) {
            height = displayOptions.getHeight();
        }
        // With no options, circleCrop stays false and no postprocessor is added.
        boolean circleCrop = false;
        if (displayOptions != null && displayOptions.isCircleCrop()) {
            circleCrop = true;
        }
        if (bitmapFrame != null) {
            bitmapFrameCallback = new BitmapFrameCallback(bitmapFrame, bitmapFrame.startTime, bitmapFrame.endTime);
        } else {
            bitmapFrameCallback = null;
        }
        // The listener is built before the request because the view wraps it when the controller
        // is assembled at the end.
        com.facebook.drawee.controller.BaseControllerListener listener = new com.facebook.drawee.controller.BaseControllerListener() {
            // Every failure is logged, and bitmapCallback always gets onFailure, after any
            // toast.
            @Override
            public void onFailure(String id, Throwable throwable) {
                KLogger.error("KwaiImageLoader",
                        new StringBuilder().append("loadImage fail: ").append(throwable != null ? throwable.toString() : null)
                        .toString());
                // A pool-size violation shows the toast at most once per loader: the flag is
                // cleared before the toast, so later violations are only logged.
                if (throwable instanceof BasePool.PoolSizeViolationException) {
                    AlbumImageLoader loader = AlbumImageLoader.this;
                    if (loader.poolToastEnabled) {
                        loader.poolToastEnabled = false;
                        ToastUtil.show(2131887156, 2131828300);
                    }
                } else {
                    boolean fileMissing = throwable instanceof FileNotFoundException;
                }
                if (bitmapCallback != null) {
                    bitmapCallback.onFailure();
                }
            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                // The callback gets a bitmap only when the final image is a CloseableBitmap; any
                // other image type yields null.
                com.facebook.imagepipeline.image.ImageInfo info = (com.facebook.imagepipeline.image.ImageInfo) imageInfo;
                if (bitmapCallback != null) {
                    bitmapCallback.onBitmapReady(info instanceof com.facebook.imagepipeline.image.CloseableBitmap
                            ? ((com.facebook.imagepipeline.image.CloseableBitmap) info).getUnderlyingBitmap() : null);
                }
            }
        };
        Objects.requireNonNull(compatImageView);
        Intrinsics.checkNotNullParameter(imageUri, "uri");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(imageUri);
        // Fresco 3.1.3 has no frame callback on a request (the fork's D(bitmapFrameCallback)); dropped.
        // Both sizes must be positive. For example, 200 by -1 loads at full size.
        if (width > 0 && height > 0) {
            requestBuilder.setResizeOptions(new ResizeOptions(width, height));
        }
        if (circleCrop) {
            // Default decode options are set next to the postprocessor; they add no cropping of
            // their own.
            ImageDecodeOptionsBuilder decodeOptionsBuilder = ImageDecodeOptions.newBuilder();
            // Fresco 3.1.3 has no circle-crop decode options (the fork's d(true), c(true)): the decoded
            // bitmap is cut to an anti-aliased circle by a postprocessor instead.
            requestBuilder.setPostprocessor(new RoundAsCirclePostprocessor(true));
            requestBuilder.setImageDecodeOptions(decodeOptionsBuilder.build());
        }
        ImageRequest request = requestBuilder.build();
        // Passing the view's current controller as the old one lets Fresco reuse it instead of
        // creating a new controller for each load.
        AbstractDraweeControllerBuilder draweeBuilder = Fresco.newDraweeControllerBuilder().setOldController(compatImageView.getController());
        draweeBuilder.setImageRequest(request);
        // The listener reaches Fresco only through the view's wrapper, not directly.
        draweeBuilder.setControllerListener(compatImageView.wrapControllerListener(listener));
        // Setting the controller hands the request to the view and replaces any earlier request
        // for it.
        compatImageView.setController(draweeBuilder.build());
    }

    @Override
    public void onFragmentHidden(@NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The debug line is written only when the flag is non-zero; the pause happens either way.
        if (LogOptFlag.logOptFlag != 0) {
            Log.debug("KwaiImageLoader", "suspendLoadImage");
        }
        // Pausing stops the whole pipeline, not just this fragment's images, so each
        // onFragmentHidden needs a matching onFragmentShown before loads continue.
        Fresco.getImagePipeline().pause();
    }

    @Override
    public void onFragmentShown(@NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (LogOptFlag.logOptFlag != 0) {
            Log.debug("KwaiImageLoader", "resumeLoadImage");
        }
        Fresco.getImagePipeline().resume();
    }

    @Override
    public void onUriPicked(@NotNull Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Evicting the picked URI from the memory and disk caches makes the next load of it read
        // the source again.
        Fresco.getImagePipeline().evictFromCache(uri);
    }
}
