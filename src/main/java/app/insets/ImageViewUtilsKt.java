/*
 * Stores per-view image state in KwaiImageView tags and loads URLs into the view by building
 * Fresco drawee controllers. Most loaders follow one path: return on a null or blank URL, pick a
 * controller from ImageRequestFactory (often by whether the URI path starts with "ksc2"), attach a
 * caller context from ImageResetHelper or else AppEnv, apply the auto-play flag stored by
 * setAutoPlay, pass the view's current controller as the old one, then install the result. The
 * $default methods zero size or mode by mask bits before delegating. Every method first offers its
 * arguments to PatchProxy and returns early when a patch handles the call.
 */
package app.insets;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.image.callercontext.CallerContext;

import blur.BlurTransformation;
import env.AppEnv;
import imagehelper.ImageResetHelper;
import app.bramevio.ValmeDexImageLoader;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageViewUtilsKt {
    @Nullable
    public static final String getCurrentUrl(@NotNull KwaiImageView kwaiImageView) {
        // A result other than the PatchProxyResult.class marker replaces the body; the same check
        // opens each method here, with void methods returning when the proxy call reports true.
        Object applyOneRefs = PatchProxy.applyOneRefs(kwaiImageView, null, ImageViewUtilsKt.class, "4");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        // Only a String tag counts; an unset tag or a value of another type gives null.
        Object tag = kwaiImageView.getTag(R.id.kwai_iamge_cur_url);
        if (tag instanceof String) {
            return (String) tag;
        }
        return null;
    }

    public static final boolean isAutoPlay(@NotNull KwaiImageView kwaiImageView) {
        Object applyOneRefs = PatchProxy.applyOneRefs(kwaiImageView, null, ImageViewUtilsKt.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Boolean) applyOneRefs;
        }
        // An unset tag or a non-Boolean value yields false, so a view does not auto-play
        // animations until setAutoPlay stores true.
        Object tag = kwaiImageView.getTag(R.id.kwai_image_auto_play);
        Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public static final void setAutoPlay(@NotNull KwaiImageView kwaiImageView, boolean autoPlay) {
        if (PatchProxy.applyVoidObjectBoolean(ImageViewUtilsKt.class, "1", null, kwaiImageView, autoPlay)) {
            return;
        }
        // Stored under its own tag id, separate from the URL tag, and read back by isAutoPlay in
        // the loaders that set auto-play animations.
        kwaiImageView.setTag(R.id.kwai_image_auto_play, Boolean.valueOf(autoPlay));
    }

    public static final void setCurrentUrl(@NotNull KwaiImageView kwaiImageView, @Nullable String url) {
        if (PatchProxy.applyVoidTwoRefs(kwaiImageView, url, null, ImageViewUtilsKt.class, "3")) {
            return;
        }
        // A null url is stored as is, and getCurrentUrl then reports null.
        kwaiImageView.setTag(R.id.kwai_iamge_cur_url, url);
    }

    /**
     * Loads url at the given size; paths starting with "ksc2" get a resource controller, all
     * others a profile controller, both using the view's own caller context when it has one.
     */
    public static final void loadImage(@NotNull KwaiImageView kwaiImageView, @Nullable String url, int size) {
        if (PatchProxy.applyVoidObjectObjectInt(ImageViewUtilsKt.class, "13", null, kwaiImageView, url, size)) {
            return;
        }
        // Null, empty or whitespace-only URLs leave the view and its current controller untouched.
        if (url == null || kotlin.text.StringsKt.isBlank(url)) {
            return;
        }
        String path = Uri.parse(url).getPath();
        // Case-sensitive prefix test on the parsed path alone, so scheme, host and query do not
        // decide the branch; a URI with no path takes the other branch.
        if (path != null && kotlin.text.StringsKt.startsWith(path, "ksc2", false)) {
            AbstractDraweeControllerBuilder builder = ImageRequestFactory.createResourceController$default(ImageRequestFactory.INSTANCE, url, size, 0, 4, null);
            CallerContext callerContext = ImageResetHelper.getCallerContext(kwaiImageView);
            // ImageResetHelper's context wins; AppEnv's shared context is used only when the view
            // has none.
            AbstractDraweeControllerBuilder contextBuilder = builder.setCallerContext(callerContext == null ? AppEnv.getCallerContext() : callerContext);
            contextBuilder.setAutoPlayAnimations(isAutoPlay(kwaiImageView));
            // Passing the current controller lets Fresco reuse it rather than allocate a new one
            // where it can.
            kwaiImageView.setController(contextBuilder.setOldController(kwaiImageView.getController()).build());
            return;
        }
        AbstractDraweeControllerBuilder builder = ImageRequestFactory.createProfileController$default(ImageRequestFactory.INSTANCE, url, size, 0, 4, null);
        builder.setAutoPlayAnimations(isAutoPlay(kwaiImageView));
        CallerContext callerContext = ImageResetHelper.getCallerContext(kwaiImageView);
        kwaiImageView.setController(builder.setCallerContext(callerContext == null ? AppEnv.getCallerContext() : callerContext)
                .setOldController(kwaiImageView.getController()).build());
    }

    /**
     * Same split as loadImage, but ignores any context from ImageResetHelper: the ksc2 branch
     * always uses AppEnv's context, and non-ksc2 URLs get a plain controller instead of a profile
     * one.
     */
    public static final void loadImageWithoutCaller(@NotNull KwaiImageView kwaiImageView, @Nullable String url, int size) {
        if (PatchProxy.applyVoidObjectObjectInt(ImageViewUtilsKt.class, "11", null, kwaiImageView, url, size)) {
            return;
        }
        if (url == null || kotlin.text.StringsKt.isBlank(url)) {
            return;
        }
        String path = Uri.parse(url).getPath();
        if (path != null && kotlin.text.StringsKt.startsWith(path, "ksc2", false)) {
            AbstractDraweeControllerBuilder builder = ImageRequestFactory.createResourceController$default(ImageRequestFactory.INSTANCE, url, size, 0, 4, null)
                    .setCallerContext(AppEnv.getCallerContext());
            builder.setAutoPlayAnimations(isAutoPlay(kwaiImageView));
            kwaiImageView.setController(builder.setOldController(kwaiImageView.getController()).build());
            return;
        }
        // No caller context is set on this branch.
        AbstractDraweeControllerBuilder builder = ImageRequestFactory.createPlainController$default(ImageRequestFactory.INSTANCE, url, size, 0, 4, null);
        builder.setAutoPlayAnimations(isAutoPlay(kwaiImageView));
        kwaiImageView.setController(builder.setOldController(kwaiImageView.getController()).build());
    }

    /**
     * Skips the ksc2 test and always asks createImageController for the given size and mode.
     */
    public static final void loadImageSized(@NotNull KwaiImageView kwaiImageView, @Nullable String url, int size, int mode) {
        if (PatchProxy.isSupport(ImageViewUtilsKt.class) && PatchProxy.applyVoidFourRefs(kwaiImageView, url, size, mode, null, ImageViewUtilsKt.class, "5")) {
            return;
        }
        if (url == null || kotlin.text.StringsKt.isBlank(url)) {
            return;
        }
        // The current controller is attached first here, before the caller context, the reverse of
        // the sibling loaders' order.
        AbstractDraweeControllerBuilder builder = ImageRequestFactory.INSTANCE.createImageController(url, size, mode).setOldController(kwaiImageView.getController());
        CallerContext callerContext = ImageResetHelper.getCallerContext(kwaiImageView);
        AbstractDraweeControllerBuilder contextBuilder = builder.setCallerContext(callerContext == null ? AppEnv.getCallerContext() : callerContext);
        contextBuilder.setAutoPlayAnimations(isAutoPlay(kwaiImageView));
        kwaiImageView.setController(contextBuilder.build());
    }

    /**
     * Builds a single asset request, post-processed by BlurTransformation(64) only when
     * applyFallbackBackground returns false, and sets no auto-play flag, unlike loadImage and
     * loadImageSized.
     */
    public static final void loadResizedImage(@NotNull KwaiImageView kwaiImageView, @Nullable String url, int size, int mode) {
        if (PatchProxy.isSupport(ImageViewUtilsKt.class) && PatchProxy.applyVoidFourRefs(kwaiImageView, url, size, mode, null, ImageViewUtilsKt.class, "15")) {
            return;
        }
        if (url == null || kotlin.text.StringsKt.isBlank(url)) {
            return;
        }
        ImageRequestBuilder imageRequest = ImageRequestFactory.newAssetRequestBuilder$default(ImageRequestFactory.INSTANCE, url, size, 0, 4, null);
        if (!ValmeDexImageLoader.INSTANCE.applyFallbackBackground(kwaiImageView)) {
            imageRequest.setPostprocessor(new BlurTransformation(64));
        }
        AbstractDraweeControllerBuilder newDraweeControllerBuilder = Fresco.newDraweeControllerBuilder();
        CallerContext callerContext = ImageResetHelper.getCallerContext(kwaiImageView);
        AbstractDraweeControllerBuilder builder = newDraweeControllerBuilder.setCallerContext(callerContext == null ? AppEnv.getCallerContext() : callerContext)
                .setOldController(kwaiImageView.getController());
        // An empty subclass, so the listener adds nothing beyond BaseControllerListener's empty
        // callbacks.
        builder.setControllerListener(new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
        });
        // With one request in the array, the true flag lets Fresco look in its caches before
        // falling back to a full fetch of that request.
        builder.setFirstAvailableImageRequests(new ImageRequest[]{imageRequest.build()}, true);
        AbstractDraweeController controller = builder.build();
        kwaiImageView.setController(controller);
    }

    /**
     * ksc2 paths go to createImageController and all others to createPlainController, both with
     * size and mode; the caller context and auto-play setup is identical in the two branches.
     */
    public static final void loadImageVariant(@NotNull KwaiImageView kwaiImageView, @Nullable String url, int size, int mode) {
        if (PatchProxy.isSupport(ImageViewUtilsKt.class) && PatchProxy.applyVoidFourRefs(kwaiImageView, url, size, mode, null, ImageViewUtilsKt.class, "7")) {
            return;
        }
        if (url == null || kotlin.text.StringsKt.isBlank(url)) {
            return;
        }
        String path = Uri.parse(url).getPath();
        if (path != null && kotlin.text.StringsKt.startsWith(path, "ksc2", false)) {
            AbstractDraweeControllerBuilder builder = ImageRequestFactory.INSTANCE.createImageController(url, size, mode);
            CallerContext callerContext = ImageResetHelper.getCallerContext(kwaiImageView);
            AbstractDraweeControllerBuilder contextBuilder = builder.setCallerContext(callerContext == null ? AppEnv.getCallerContext() : callerContext);
            contextBuilder.setAutoPlayAnimations(isAutoPlay(kwaiImageView));
            kwaiImageView.setController(contextBuilder.setOldController(kwaiImageView.getController()).build());
            return;
        }
        AbstractDraweeControllerBuilder builder = ImageRequestFactory.INSTANCE.createPlainController(url, size, mode);
        CallerContext callerContext = ImageResetHelper.getCallerContext(kwaiImageView);
        AbstractDraweeControllerBuilder contextBuilder = builder.setCallerContext(callerContext == null ? AppEnv.getCallerContext() : callerContext);
        contextBuilder.setAutoPlayAnimations(isAutoPlay(kwaiImageView));
        kwaiImageView.setController(contextBuilder.setOldController(kwaiImageView.getController()).build());
    }

    public static /* synthetic */ void loadImage$default(KwaiImageView kwaiImageView, String url, int size, int mask, Object marker) {
        if (PatchProxy.isSupport(ImageViewUtilsKt.class) && PatchProxy.applyVoid(new Object[]{kwaiImageView, url, Integer.valueOf(size),
                Integer.valueOf(mask), null}, null, ImageViewUtilsKt.class, "12")) {
            return;
        }
        // Only mask bit 2 matters: mask 2 with size 300 loads at size 0, while mask 0 keeps 300.
        // It delegates to loadImageWithoutCaller, not loadImage, so the view's own caller context
        // is never used.
        loadImageWithoutCaller(kwaiImageView, url, (mask & 2) != 0 ? 0 : size);
    }

    /**
     * Loads either a two-stage progressive image or a single plain image, except that ksc2 paths
     * always use createImageController and ignore lowSize.
     */
    public static final void loadProgressiveImage(@NotNull KwaiImageView kwaiImageView, @Nullable String url, int size, int lowSize, int mode) {
        if (PatchProxy.isSupport(ImageViewUtilsKt.class) && PatchProxy.applyVoid(new Object[]{kwaiImageView, url, Integer.valueOf(size),
                Integer.valueOf(lowSize), Integer.valueOf(mode)}, null, ImageViewUtilsKt.class, "9")) {
            return;
        }
        if (url == null || kotlin.text.StringsKt.isBlank(url)) {
            return;
        }
        String path = Uri.parse(url).getPath();
        if (path != null && kotlin.text.StringsKt.startsWith(path, "ksc2", false)) {
            AbstractDraweeControllerBuilder builder = ImageRequestFactory.INSTANCE.createImageController(url, size, mode);
            CallerContext callerContext = ImageResetHelper.getCallerContext(kwaiImageView);
            AbstractDraweeControllerBuilder contextBuilder = builder.setCallerContext(callerContext == null ? AppEnv.getCallerContext() : callerContext);
            contextBuilder.setAutoPlayAnimations(isAutoPlay(kwaiImageView));
            kwaiImageView.setController(contextBuilder.setOldController(kwaiImageView.getController()).build());
            return;
        }
        // A smaller, positive low size is loaded first as a low-resolution preview
        if (1 <= lowSize && lowSize < size) {
            ImageRequestFactory imageRequestFactory = ImageRequestFactory.INSTANCE;
            ImageRequest lowImageRequest = imageRequestFactory.newPlainRequestBuilder(url, lowSize, mode).build();
            ImageRequest imageRequest = imageRequestFactory.newPlainRequestBuilder(url, size, mode).build();
            // Both built requests must be non-null; a null one throws NullPointerException here
            // before the view's controller is touched.
            Objects.requireNonNull(lowImageRequest);
            Objects.requireNonNull(imageRequest);
            // A second patch hook may supply the whole builder from the two requests; otherwise a
            // fresh builder carries the low-res request, the full request and the old controller.
            Object applyThreeRefs = PatchProxy.applyThreeRefs(kwaiImageView, lowImageRequest, imageRequest, null, ImageViewUtilsKt.class, "19");
            AbstractDraweeControllerBuilder builder;
            if (applyThreeRefs != PatchProxyResult.class) {
                builder = (AbstractDraweeControllerBuilder) applyThreeRefs;
            } else {
                // The AppEnv context set here is overwritten below by the view's context whenever
                // ImageResetHelper has one.
                AbstractDraweeControllerBuilder progressiveBuilder = Fresco.newDraweeControllerBuilder().setCallerContext(AppEnv.getCallerContext());
                progressiveBuilder.setLowResImageRequest(lowImageRequest);
                progressiveBuilder.setImageRequest(imageRequest);
                builder = progressiveBuilder.setOldController(kwaiImageView.getController());
            }
            CallerContext callerContext = ImageResetHelper.getCallerContext(kwaiImageView);
            // Applied to both the patched and the locally built builder, so the view's caller
            // context and auto-play flag are always set last.
            AbstractDraweeControllerBuilder contextBuilder = builder.setCallerContext(callerContext == null ? AppEnv.getCallerContext() : callerContext);
            contextBuilder.setAutoPlayAnimations(isAutoPlay(kwaiImageView));
            kwaiImageView.setController(contextBuilder.setOldController(kwaiImageView.getController()).build());
            return;
        }
        // Reached when lowSize is outside 1..size-1, so only one plain request is made.
        AbstractDraweeControllerBuilder builder = ImageRequestFactory.INSTANCE.createPlainController(url, size, mode);
        CallerContext callerContext = ImageResetHelper.getCallerContext(kwaiImageView);
        AbstractDraweeControllerBuilder contextBuilder = builder.setCallerContext(callerContext == null ? AppEnv.getCallerContext() : callerContext);
        contextBuilder.setAutoPlayAnimations(isAutoPlay(kwaiImageView));
        kwaiImageView.setController(contextBuilder.setOldController(kwaiImageView.getController()).build());
    }

    public static /* synthetic */ void loadResizedImage$default(KwaiImageView kwaiImageView, String url, int size, int mode, int mask, Object marker) {
        if (PatchProxy.isSupport(ImageViewUtilsKt.class) && PatchProxy.applyVoid(new Object[]{kwaiImageView, url, Integer.valueOf(size),
                Integer.valueOf(mode), Integer.valueOf(mask), null}, null, ImageViewUtilsKt.class, "16")) {
            return;
        }
        // Bit 2 zeroes size and bit 4 zeroes mode; for example mask 6 with size 300 and mode 1
        // calls loadResizedImage(view, url, 0, 0).
        loadResizedImage(kwaiImageView, url, (mask & 2) != 0 ? 0 : size, (mask & 4) != 0 ? 0 : mode);
    }

    public static /* synthetic */ void loadImageVariant$default(KwaiImageView kwaiImageView, String url, int size, int mode, int mask, Object marker) {
        if (PatchProxy.isSupport(ImageViewUtilsKt.class) && PatchProxy.applyVoid(new Object[]{kwaiImageView, url, Integer.valueOf(size),
                Integer.valueOf(mode), Integer.valueOf(mask), null}, null, ImageViewUtilsKt.class, "8")) {
            return;
        }
        // Same mask rules as loadResizedImage$default, delegating to loadImageVariant.
        loadImageVariant(kwaiImageView, url, (mask & 2) != 0 ? 0 : size, (mask & 4) != 0 ? 0 : mode);
    }

    public static /* synthetic */ void loadImageSized$default(KwaiImageView kwaiImageView, String url, int size, int mode, int mask, Object marker) {
        if (PatchProxy.isSupport(ImageViewUtilsKt.class) && PatchProxy.applyVoid(new Object[]{kwaiImageView, url, Integer.valueOf(size),
                Integer.valueOf(mode), Integer.valueOf(mask), null}, null, ImageViewUtilsKt.class, "6")) {
            return;
        }
        // Same mask rules again, delegating to loadImageSized.
        loadImageSized(kwaiImageView, url, (mask & 2) != 0 ? 0 : size, (mask & 4) != 0 ? 0 : mode);
    }

    /**
     * Does the plain-image loading itself instead of delegating: after resolving size and mode
     * from the mask it runs a second patch check, then builds one plain request, blurred unless
     * applyFallbackBackground returns true, with AppEnv's caller context and no auto-play flag.
     */
    public static /* synthetic */ void loadPlainImage$default(KwaiImageView kwaiImageView, String url, int size, int mode, int mask, Object marker) {
        if (PatchProxy.isSupport(ImageViewUtilsKt.class) && PatchProxy.applyVoid(new Object[]{kwaiImageView, url, Integer.valueOf(size),
                Integer.valueOf(mode), Integer.valueOf(mask), null}, null, ImageViewUtilsKt.class, "18")) {
            return;
        }
        if ((mask & 2) != 0) {
            size = 0;
        }
        int resolvedMode = (mask & 4) != 0 ? 0 : mode;
        // This hook receives the resolved values, so a patch sees size 0 and mode 0 when mask bits
        // 2 and 4 are set.
        if (!PatchProxy.isSupport(ImageViewUtilsKt.class) || !PatchProxy.applyVoidFourRefs(kwaiImageView, url, size, resolvedMode, null, ImageViewUtilsKt.class, "17")) {
            if (!(url == null || kotlin.text.StringsKt.isBlank(url))) {
                // Mirrors loadResizedImage, but through the plain request builder instead of the
                // asset one.
                ImageRequestBuilder imageRequest = ImageRequestFactory.newPlainRequestBuilder$default(ImageRequestFactory.INSTANCE, url, size, 0, 4, null);
                if (!ValmeDexImageLoader.INSTANCE.applyFallbackBackground(kwaiImageView)) {
                    imageRequest.setPostprocessor(new BlurTransformation(64));
                }
                AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                        .setCallerContext(AppEnv.getCallerContext()).setOldController(kwaiImageView.getController());
                // NoopControllerListener fills the role of the anonymous empty listener in
                // loadResizedImage.
                builder.setControllerListener(new NoopControllerListener());
                builder.setFirstAvailableImageRequests(new ImageRequest[]{imageRequest.build()}, true);
                AbstractDraweeController controller = builder.build();
                kwaiImageView.setController(controller);
            }
        }
    }
}
