/*
 * Gathers the poster-building helpers behind one interface: loading the background image and QR
 * image, drawing the QR image onto a resized poster, capturing views as bitmaps, toggling poster
 * visibility and fading it in, and reporting failures. The nested PosterRendererKt class holds
 * static bodies that each take the renderer as their first argument. Where they need another
 * helper, they call it through that renderer, so an implementation that overrides createPaint,
 * createPrefetch, createWarmupInfo, createQrBitmap, applyQrLayout or hideUntilReady changes the
 * behaviour of the helpers that depend on it. composePoster is the main chain: it scales the
 * origin, then calls createQrBitmap, which decodes, loads or encodes the QR image and passes it
 * through applyQrLayout.
 */
package app.poster;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;

import app.startup2.LogOptFlag;

import app.qrcode.codec.Base64ImageDecoder;

import app.share.ShareLogger;

import kotlin.math.MathKt;

import model.PosterModel;
import model.PosterRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import share.config.PosterConfig;
import share.config.PrefetchManager;
import share.config.SharePrefetchInfo;

import util.MainThreadRunner;

import app.toast2.ToastFactory;

import app.exception.AppContext;
import app.exception.MultiWindowUtils;

/**
 * Contract used by poster data sources; each method has a matching static body in PosterRendererKt
 * that implementations can delegate to.
 */
public interface PosterRenderer {
    <T extends View> T findViewById(@NotNull View parent, int id);

    @Nullable
    Bitmap captureView(@NotNull View view, int width, int height, @NotNull Bitmap.Config config);

    @Nullable
    Bitmap composePoster(@NotNull PosterModel model, @NotNull Bitmap origin, int desFinalWith, int desFinalHeight);

    @Nullable
    Bitmap applyQrLayout(@Nullable Bitmap source, @NotNull PosterModel.QrLayout mQrLayout);

    boolean isLandscape(@NotNull Activity activity);

    void startFadeIn(@NotNull View posterView);

    void hideUntilReady(@NotNull View posterView);

    @Nullable
    Bitmap decodeImage(@NotNull String subBiz, @NotNull PosterModel.ImageContent imageContent);

    @Nullable
    Bitmap createQrBitmap(@NotNull PosterModel.QrParams qrParams, int width);

    @NotNull
    SharePrefetchInfo createPrefetch(@NotNull String subBiz, @NotNull String url);

    @NotNull
    JsonObject createWarmupInfo(@NotNull SharePrefetchInfo info);

    void logError(@NotNull PosterModel model, @NotNull Throwable error);

    @NotNull
    Paint createPaint();

    /**
     * Static implementations whose first parameter is the renderer they act for, so calls between
     * helpers go back through that renderer rather than straight to these bodies.
     */
    final class PosterRendererKt {
        @NotNull
        public static Paint createPaint(@NotNull PosterRenderer renderer) {
            // One fixed flag set, so every bitmap drawn through createPaint uses the same paint
            // settings.
            int flags = 199;
            return new Paint(flags);
        }

        @NotNull
        public static JsonObject createWarmupInfo(@NotNull PosterRenderer renderer, @NotNull SharePrefetchInfo info) {
            Intrinsics.checkNotNullParameter(info, "prefetch");
            JsonObject logParams = new JsonObject();
            // Copies the two warmup flags into a JSON object; decodeImage attaches it to the image
            // content for later logging.
            logParams.addProperty("isWarmupEnable", info.warmupEnabled);
            logParams.addProperty("isWarmupResourceLoaded", info.warmupResourceLoaded);
            return logParams;
        }

        public static void hideUntilReady(@NotNull PosterRenderer renderer, @NotNull View posterView) {
            Intrinsics.checkNotNullParameter(posterView, "posterView");
            // View visibility must change on the main thread; from other threads the call is
            // reposted through the renderer, and the repost then takes the main-thread branch.
            if (!MainThreadRunner.isMainThread()) {
                MainThreadRunner.post(() -> renderer.hideUntilReady(posterView));
                return;
            }
            posterView.setVisibility(View.INVISIBLE);
        }

        public static boolean isLandscape(@NotNull PosterRenderer renderer, @NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // In multi-window mode the small-screen check replaces the orientation test, so a wide
            // but small window may report false.
            if (MultiWindowUtils.isInMultiWindow(activity)) {
                return MultiWindowUtils.isSmallScreen(activity);
            }
            Resources resources = activity.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "activity.resources");
            Configuration configuration = resources.getConfiguration();
            // Returns false when no configuration is available.
            if (configuration != null) {
                return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
            }
            return false;
        }

        public static void startFadeIn(@NotNull PosterRenderer renderer, @NotNull View posterView) {
            Intrinsics.checkNotNullParameter(posterView, "posterView");
            // Animates alpha from 0 to 1 and both scales from 0.7 to 1, so the view grows from 70%
            // size while fading in.
            ObjectAnimator animator = ObjectAnimator
                    .ofPropertyValuesHolder(
                            posterView,
                            PropertyValuesHolder.ofFloat(View.ALPHA, new float[]{0f, 1f}),
                            PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{0.7f, 1f}),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{0.7f, 1f})
                    );
            // Applies quad ease-in-out over a duration of 250; the resulting animator is handed to
            // AnimationOptimizer rather than started here.
            ValueAnimator glide = Glider.glide(Skill.QuadEaseInOut, 250f, animator);
            Intrinsics.checkNotNullExpressionValue(glide, "Glider.glide(\n      Skil\u2026, 0.7f, 1f)\n      )\n    )");
            AnimationOptimizer.optimize(glide);
        }

        @NotNull
        public static SharePrefetchInfo createPrefetch(@NotNull PosterRenderer renderer, @NotNull String subBiz, @NotNull String url) {
            Intrinsics.checkNotNullParameter(subBiz, "subBiz");
            Intrinsics.checkNotNullParameter(url, "url");
            return PrefetchManager.INSTANCE.createPrefetch(subBiz, url);
        }

        public static void logError(@NotNull PosterRenderer renderer, @NotNull PosterModel painterModel, @NotNull Throwable error) {
            Intrinsics.checkNotNullParameter(painterModel, "painterModel");
            Intrinsics.checkNotNullParameter(error, "error");
            // The toast and the stack trace appear only when PosterConfig.enabled is set; the
            // trace also needs a non-zero log flag.
            if (PosterConfig.enabled) {
                ToastFactory.makeCustom("海报生成失败，请检查海报相关的图片数据配置。", true, 6000);
                if (LogOptFlag.logOptFlag != 0) {
                    error.printStackTrace();
                }
            }
        }

        @Nullable
        public static Bitmap decodeImage(@NotNull PosterRenderer renderer, @NotNull String subBiz, @NotNull PosterModel.ImageContent imageContent) {
            Intrinsics.checkNotNullParameter(subBiz, "subBiz");
            Intrinsics.checkNotNullParameter(imageContent, "imageContent");
            Bitmap bitmap = null;
            // Inline base64 bytes take priority; the URL is only tried when there are no bytes or
            // they fail to decode.
            if (!(imageContent.mImageBytes == null || imageContent.mImageBytes.length() == 0)) {
                bitmap = Base64ImageDecoder.decodeBase64ToBitmap(imageContent.mImageBytes);
            }
            if (bitmap == null) {
                // No usable bytes and no URL means the method returns null.
                if ((imageContent.mImageUrl == null || imageContent.mImageUrl.length() == 0)) {
                    return bitmap;
                }
                String originalUrl = imageContent.mImageUrl;
                Intrinsics.checkNotNullExpressionValue(originalUrl, "imageContent.mImageUrl");
                SharePrefetchInfo prefetch = renderer.createPrefetch(subBiz, originalUrl);
                String mPrefetchPath = prefetch.getPath();
                // An empty prefetch path falls back to the original URL, so the loader always
                // receives a non-empty address.
                if (mPrefetchPath == null || mPrefetchPath.length() == 0) {
                    mPrefetchPath = imageContent.mImageUrl;
                } else {
                    mPrefetchPath = prefetch.getPath();
                }
                String targetUrl = mPrefetchPath;
                // Side effect: records the warmup state on the image content, replacing any
                // earlier value.
                imageContent.mTransientLogParams = renderer.createWarmupInfo(prefetch);
                Bitmap desBitmap = PosterConfig.INSTANCE.getImageLoader().load(new PosterRequest(new String[]{targetUrl}));
                bitmap = desBitmap;
            }
            return bitmap;
        }

        @Nullable
        public static Bitmap createQrBitmap(@NotNull PosterRenderer renderer, @NotNull PosterModel.QrParams qrParams, int width) {
            Intrinsics.checkNotNullParameter(qrParams, "qrParams");
            Bitmap bitmap = null;
            try {
                PosterModel.QrObject[] qrObject = qrParams.mQrObjectArray;
                // Only the first QR object is used. Each source is tried in turn only while the
                // bitmap is still null: base64 bytes, then the QR URL, then encoding the share
                // URL.
                if (qrObject != null && qrObject.length != 0) {
                    bitmap = Base64ImageDecoder.decodeBase64ToBitmap(qrObject[0].mQrBytes);
                    if (bitmap == null) {
                        if ((!(qrParams.mQrObjectArray[0].mQrUrl == null || qrParams.mQrObjectArray[0].mQrUrl.length() == 0))) {
                            bitmap = PosterConfig.INSTANCE.getImageLoader().load(new PosterRequest(new String[]{qrParams.mQrObjectArray[0].mQrUrl}));
                        }
                    }
                    if (bitmap == null) {
                        // Encoding from the share URL happens only for type "NORMAL" and only when
                        // a QR encoder is configured; otherwise the bitmap stays null.
                        if (Intrinsics.areEqual(qrParams.mQrObjectArray[0].mQrType, "NORMAL")) {
                            boolean z = false;
                            if ((qrParams.mQrObjectArray[0].mQrShareUrl == null || qrParams.mQrObjectArray[0].mQrShareUrl.length() == 0)) {
                                z = true;
                            }
                            String shareUrl;
                            if (!z && (shareUrl = qrParams.mQrObjectArray[0].mQrShareUrl) != null) {
                                PosterConfig.QrEncoder qrEncoder = PosterConfig.INSTANCE.getQrEncoder();
                                if (qrEncoder != null) {
                                    // The requested width is passed to the encoder, and the fixed
                                    // 0 is also passed, along with the object's correction level.
                                    bitmap = qrEncoder.encode(shareUrl, width, 0, qrParams.mQrObjectArray[0].mQrCorrectionLevel);
                                }
                            }
                        }
                    }
                }
                // Every bitmap, including null, goes through applyQrLayout before being returned.
                PosterModel.QrLayout mQrLayout = qrParams.mQrLayout;
                Intrinsics.checkNotNullExpressionValue(mQrLayout, "qrParams.mQrLayout");
                return renderer.applyQrLayout(bitmap, mQrLayout);
            } catch (Throwable e) {
                if (LogOptFlag.logOptFlag != 0) {
                    e.printStackTrace();
                }
                return bitmap;
            }
        }

        public static <T extends View> T findViewById(@NotNull PosterRenderer renderer, @NotNull View view, int id) {
            Intrinsics.checkNotNullParameter(view, "view");
            return view.findViewById(id);
        }

        @Nullable
        public static Bitmap captureView(@NotNull PosterRenderer renderer, @NotNull View view, int width, int height, @NotNull Bitmap.Config config) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(config, "config");
            // When either size is not positive, the view is measured at its own preferred size;
            // otherwise it is forced to exactly width by height.
            if (!(width > 0) || !(height > 0)) {
                view.setDrawingCacheEnabled(true);
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // Layout must follow measure so the drawing cache matches the measured size.
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                Bitmap drawingCache = view.getDrawingCache();
                // The drawing cache can be null, for example when the view is too large for it; in
                // that case the view is drawn manually.
                if (drawingCache == null) {
                    return drawViewToBitmap(renderer, view, config);
                }
                return drawingCache;
            } else {
                view.setDrawingCacheEnabled(true);
                view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                Bitmap drawingCache = view.getDrawingCache();
                if (drawingCache == null) {
                    return drawViewToBitmap(renderer, view, config);
                }
                return drawingCache;
            }
        }

        // Fallback when the drawing cache is unavailable: draws the view onto a new bitmap.
        public static Bitmap drawViewToBitmap(PosterRenderer renderer, View view, Bitmap.Config config) {
            // Uses the measured size, so captureView must have called measure first.
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), config);
            Canvas canvas = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(canvas);
            Intrinsics.checkNotNullExpressionValue(bitmap, "b");
            return bitmap;
        }

        @Nullable
        public static Bitmap composePoster(@NotNull PosterRenderer renderer, @NotNull PosterModel painterModel, @NotNull Bitmap origin, int desFinalWith, int desFinalHeight) {
            Intrinsics.checkNotNullParameter(painterModel, "painterModel");
            Intrinsics.checkNotNullParameter(origin, "posterBitmap");
            // Separate X and Y factors stretch the origin to exactly the target size; the emitters
            // pass sizes that already keep the aspect ratio.
            float scaleX = (float)desFinalWith / (float)origin.getWidth();
            float scaleY = (float)desFinalHeight / (float)origin.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            Bitmap scaledPosterBitmap = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
            Bitmap finalPosterBitmap = Bitmap.createBitmap(desFinalWith, desFinalHeight, origin.getConfig());
            Canvas canvas = new Canvas(finalPosterBitmap);
            Rect srcRect = null;
            Intrinsics.checkNotNullExpressionValue(scaledPosterBitmap, "scaledPosterBitmap");
            // The destination rect is the scaled bitmap's own size, so it fills the poster
            // starting at the top-left corner.
            Rect desRect = new Rect(0, 0, scaledPosterBitmap.getWidth(), scaledPosterBitmap.getHeight());
            Paint paint = renderer.createPaint();
            canvas.drawBitmap(scaledPosterBitmap, srcRect, desRect, paint);
            ShareLogger.logInfo$default(ShareLogger.INSTANCE, null, "getPosterPicBySize qr draw start", 1, null);
            PosterModel.QrParams qrParams = painterModel.mQrParams;
            // QR drawing needs a layout whose relative X and Y are both below 1; otherwise the
            // poster is returned without a QR code.
            if ((qrParams != null ? qrParams.mQrLayout : null) != null) {
                float relativeX = painterModel.mQrParams.mQrLayout.mQrImageRelativeX;
                if (Float.compare(relativeX, 1f) < 0) {
                    float relativeY = painterModel.mQrParams.mQrLayout.mQrImageRelativeY;
                    if (Float.compare(relativeY, 1f) < 0) {
                        ShareLogger.logInfo$default(ShareLogger.INSTANCE, null, "getPosterPicBySize  in qr draw", 1, null);
                        // The QR side defaults to a dimension resource size; a relative width
                        // strictly between 0 and 1 replaces it, so 0.2 on a 1080-wide poster gives
                        // 216 px.
                        int width = AppContext.getDimensionPixelSize(2131166321);
                        float relativeWidth = painterModel.mQrParams.mQrLayout.mQrImageRelativeWidth;
                        if (Float.compare(relativeWidth, 0) > 0) {
                            if (Float.compare(relativeWidth, 1f) < 0) {
                                width = MathKt.roundToInt((relativeWidth * desFinalWith));
                            }
                        }
                        PosterModel.QrParams qrParams2 = painterModel.mQrParams;
                        Intrinsics.checkNotNullExpressionValue(qrParams2, "painterModel.mQrParams");
                        Bitmap qrBitmap = renderer.createQrBitmap(qrParams2, width);
                        if (qrBitmap != null) {
                            ShareLogger.logInfo$default(ShareLogger.INSTANCE, null, "getPosterPicBySize real draw qrcode", 1, null);
                            // The position is a fraction of the poster size: a relative X of 0.75
                            // on 1080 gives startX 810.
                            int startX = MathKt.roundToInt((desFinalWith * painterModel.mQrParams.mQrLayout.mQrImageRelativeX));
                            int startY = MathKt.roundToInt((desFinalHeight * painterModel.mQrParams.mQrLayout.mQrImageRelativeY));
                            Rect srcRect2 = null;
                            // Drawn as a square with sides of width, whatever the QR bitmap's
                            // actual size; no bound is placed on its bottom-right corner.
                            Rect desRect2 = new Rect(startX, startY, startX + width, startY + width);
                            Paint paint2 = renderer.createPaint();
                            canvas.drawBitmap(qrBitmap, srcRect2, desRect2, paint2);
                        }
                    }
                }
            }
            ShareLogger.logInfo$default(ShareLogger.INSTANCE, null, "getPosterPicBySize qr draw end", 1, null);
            return finalPosterBitmap;
        }

        @Nullable
        public static Bitmap applyQrLayout(@NotNull PosterRenderer renderer, @Nullable Bitmap bitmap, @NotNull PosterModel.QrLayout mQrLayout) {
            Intrinsics.checkNotNullParameter(mQrLayout, "mQrLayout");
            // The default layout step returns the bitmap unchanged; implementations can override
            // it to adjust the QR image.
            return bitmap;
        }
    }
}
