/*
 * Builds Fresco image requests and drawee controller builders for image URLs in four variants:
 * asset, resource, profile and plain. Each request builder picks its URL by one width/height rule,
 * using either ImageUrlHelper.appendWebpParam or a CDN crop at the given width, and every variant
 * except plain also selects the SMALL cache. The create…Controller methods build a request and
 * pass it to createController, which attaches the caller context. The static …$default helpers
 * take a bitmask that sets height to 0 when bit 4 is set before delegating. Most methods first ask
 * PatchProxy and return its result when it is not the PatchProxyResult.class sentinel.
 */
package app.insets;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import env.AppEnv;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class ImageRequestFactory {
    @NotNull
    public static final ImageRequestFactory INSTANCE = new ImageRequestFactory();

    private ImageRequestFactory() {
    }

    /**
     * Bit 4 of mask forces height to 0. For example, mask=4 with width 300 and height 200 calls
     * newAssetRequestBuilder(url, 300, 0), which then takes the cropped branch.
     */
    public static ImageRequestBuilder newAssetRequestBuilder$default(ImageRequestFactory imageRequestFactory, String url, int width, int height, int mask, Object obj) {
        if (PatchProxy.isSupport(ImageRequestFactory.class)) {
            // The primitive arguments are boxed into an array only when PatchProxy reports support
            // for this class.
            Object objApply = PatchProxy.apply(new Object[]{imageRequestFactory, url, Integer.valueOf(width), Integer.valueOf(height),
                    Integer.valueOf(mask), null}, null, ImageRequestFactory.class, "3");
            if (objApply != PatchProxyResult.class) {
                return (ImageRequestBuilder) objApply;
            }
        }
        return imageRequestFactory.newAssetRequestBuilder(url, width, (mask & 4) != 0 ? 0 : height);
    }

    @NotNull
    public final ImageRequestBuilder newAssetRequestBuilder(@NotNull String url, int width, int height) {
        Object objApplyObjectIntInt = PatchProxy.applyObjectIntInt(ImageRequestFactory.class, "2", this, url, width, height);
        if (objApplyObjectIntInt != PatchProxyResult.class) {
            return (ImageRequestBuilder) objApplyObjectIntInt;
        }
        Intrinsics.checkNotNullParameter(url, "url");
        // Uri.EMPTY is only a starting source; the next step replaces it with the chosen URL.
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.EMPTY);
        // The webp branch is taken when width >= height, unless width is positive and height is 0.
        // Traces: (300, 200) gives webp; (300, 0) gives a crop at 300; (0, 0) gives webp; (100,
        // 300) gives a crop at 100.
        String imageUrl = (width >= height && (width <= 0 || height != 0)) ? ImageUrlHelper.INSTANCE.appendWebpParam(url) : ImageUrlHelper.INSTANCE.getCdnCroppedUrl(url, width);
        imageRequestBuilder.setSource(Uri.parse(imageUrl));
        // SMALL places these images in Fresco's second (small-image) disk cache instead of the
        // default one.
        imageRequestBuilder.setCacheChoice(ImageRequest.CacheChoice.SMALL);
        // Fresco 3.1.3 has no named disk caches, so the cache name ("assets") is not passed on.
        Intrinsics.checkNotNullExpressionValue(imageRequestBuilder, "setAuth(...)");
        return imageRequestBuilder;
    }

    /**
     * Applies the same bit-4 rule as the other helpers, but with no PatchProxy check.
     */
    public static String resizeUrl$default(ImageRequestFactory imageRequestFactory, String url, int width, int height, int mask, Object obj) {
        return imageRequestFactory.resizeUrl(url, width, (mask & 4) != 0 ? 0 : height);
    }

    /**
     * The URL the request builders load for these sizes, for views that take a URL rather than a
     * request.
     */
    @NotNull
    public final String resizeUrl(@NotNull String url, int width, int height) {
        Intrinsics.checkNotNullParameter(url, "url");
        // This is the same rule as the request builders, so resizeUrl(url, 300, 0) yields the same
        // URL that newAssetRequestBuilder(url, 300, 0) loads.
        return (width >= height && (width <= 0 || height != 0)) ? ImageUrlHelper.INSTANCE.appendWebpParam(url) : ImageUrlHelper.INSTANCE.getCdnCroppedUrl(url, width);
    }

    /**
     * Returns a fresh builder rather than a built controller, so callers can configure it further
     * and must call build themselves.
     */
    public final PipelineDraweeControllerBuilder createController(ImageRequest request) {
        Object objApplyOneRefs = PatchProxy.applyOneRefs(request, this, ImageRequestFactory.class, "1");
        if (objApplyOneRefs != PatchProxyResult.class) {
            return (PipelineDraweeControllerBuilder) objApplyOneRefs;
        }
        PipelineDraweeControllerBuilder draweeBuilder = Fresco.newDraweeControllerBuilder().setCallerContext(AppEnv.getCallerContext());
        draweeBuilder.setImageRequest(request);
        Intrinsics.checkNotNullExpressionValue(draweeBuilder, "setImageRequest(...)");
        return draweeBuilder;
    }

    /**
     * Bit 4 zeroes height, then delegates to createImageController.
     */
    public static PipelineDraweeControllerBuilder createImageController$default(ImageRequestFactory imageRequestFactory, String url, int width, int height, int mask, Object obj) {
        if (PatchProxy.isSupport(ImageRequestFactory.class)) {
            Object objApply = PatchProxy.apply(new Object[]{imageRequestFactory, url, Integer.valueOf(width), Integer.valueOf(height),
                    Integer.valueOf(mask), null}, null, ImageRequestFactory.class, "5");
            if (objApply != PatchProxyResult.class) {
                return (PipelineDraweeControllerBuilder) objApply;
            }
        }
        return imageRequestFactory.createImageController(url, width, (mask & 4) != 0 ? 0 : height);
    }

    @NotNull
    public final PipelineDraweeControllerBuilder createImageController(@NotNull String url, int width, int height) {
        Object objApplyObjectIntInt = PatchProxy.applyObjectIntInt(ImageRequestFactory.class, "4", this, url, width, height);
        if (objApplyObjectIntInt != PatchProxyResult.class) {
            return (PipelineDraweeControllerBuilder) objApplyObjectIntInt;
        }
        Intrinsics.checkNotNullParameter(url, "url");
        // Builds an asset-variant request, so the URL rule and SMALL cache of
        // newAssetRequestBuilder apply.
        ImageRequest imageRequest = newAssetRequestBuilder(url, width, height).build();
        Intrinsics.checkNotNullExpressionValue(imageRequest, "build(...)");
        return createController(imageRequest);
    }

    @NotNull
    public final ImageRequestBuilder newResourceRequestBuilder(@NotNull String url, int width, int height) {
        Object objApplyObjectIntInt = PatchProxy.applyObjectIntInt(ImageRequestFactory.class, "6", this, url, width, height);
        if (objApplyObjectIntInt != PatchProxyResult.class) {
            return (ImageRequestBuilder) objApplyObjectIntInt;
        }
        Intrinsics.checkNotNullParameter(url, "url");
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.EMPTY);
        String imageUrl = (width >= height && (width <= 0 || height != 0)) ? ImageUrlHelper.INSTANCE.appendWebpParam(url) : ImageUrlHelper.INSTANCE.getCdnCroppedUrl(url, width);
        imageRequestBuilder.setSource(Uri.parse(imageUrl));
        imageRequestBuilder.setCacheChoice(ImageRequest.CacheChoice.SMALL);
        // Fresco 3.1.3 has no named disk caches, so the cache name ("resource") is not passed on.
        Intrinsics.checkNotNullExpressionValue(imageRequestBuilder, "setAuth(...)");
        return imageRequestBuilder;
    }

    /**
     * Unlike the other helpers, this one runs the resource-controller steps inline and consults
     * PatchProxy again under id "8" after its own id "9" check.
     */
    public static PipelineDraweeControllerBuilder createResourceController$default(ImageRequestFactory imageRequestFactory, String url, int width, int height, int mask, Object obj) {
        if (PatchProxy.isSupport(ImageRequestFactory.class)) {
            Object objApply = PatchProxy.apply(new Object[]{imageRequestFactory, url, Integer.valueOf(width), Integer.valueOf(height),
                    Integer.valueOf(mask), null}, null, ImageRequestFactory.class, "9");
            if (objApply != PatchProxyResult.class) {
                return (PipelineDraweeControllerBuilder) objApply;
            }
        }
        // Bit 4 zeroes height, as in the other helpers.
        if ((mask & 4) != 0) {
            height = 0;
        }
        Objects.requireNonNull(imageRequestFactory);
        Object objApplyObjectIntInt = PatchProxy.applyObjectIntInt(ImageRequestFactory.class, "8", imageRequestFactory, url, width, height);
        PipelineDraweeControllerBuilder draweeBuilder;
        if (objApplyObjectIntInt != PatchProxyResult.class) {
            draweeBuilder = (PipelineDraweeControllerBuilder) objApplyObjectIntInt;
        } else {
            Intrinsics.checkNotNullParameter(url, "url");
            ImageRequest imageRequest = imageRequestFactory.newResourceRequestBuilder(url, width, height).build();
            Intrinsics.checkNotNullExpressionValue(imageRequest, "build(...)");
            // setCallerContext is typed to return AbstractDraweeControllerBuilder, so the result
            // is cast back to PipelineDraweeControllerBuilder.
            AbstractDraweeControllerBuilder callerContextBuilder = imageRequestFactory.createController(imageRequest).setCallerContext(AppEnv.getCallerContext());
            Intrinsics.checkNotNullExpressionValue(callerContextBuilder, "setCallerContext(...)");
            draweeBuilder = (PipelineDraweeControllerBuilder) callerContextBuilder;
        }
        return draweeBuilder;
    }

    @NotNull
    public final ImageRequestBuilder newProfileRequestBuilder(@NotNull String url, int width, int height) {
        Object objApplyObjectIntInt = PatchProxy.applyObjectIntInt(ImageRequestFactory.class, "10", this, url, width, height);
        if (objApplyObjectIntInt != PatchProxyResult.class) {
            return (ImageRequestBuilder) objApplyObjectIntInt;
        }
        Intrinsics.checkNotNullParameter(url, "url");
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.EMPTY);
        // Uses the same URL rule and SMALL cache as the asset and resource builders; only the
        // proxy id differs.
        String imageUrl = (width >= height && (width <= 0 || height != 0)) ? ImageUrlHelper.INSTANCE.appendWebpParam(url) : ImageUrlHelper.INSTANCE.getCdnCroppedUrl(url, width);
        imageRequestBuilder.setSource(Uri.parse(imageUrl));
        imageRequestBuilder.setCacheChoice(ImageRequest.CacheChoice.SMALL);
        // Fresco 3.1.3 has no named disk caches, so the cache name ("profile") is not passed on.
        Intrinsics.checkNotNullExpressionValue(imageRequestBuilder, "setAuth(...)");
        return imageRequestBuilder;
    }

    public static ImageRequestBuilder newProfileRequestBuilder$default(ImageRequestFactory imageRequestFactory, String url, int width, int height, int mask, Object obj) {
        if (PatchProxy.isSupport(ImageRequestFactory.class)) {
            Object objApply = PatchProxy.apply(new Object[]{imageRequestFactory, url, Integer.valueOf(width), Integer.valueOf(height),
                    Integer.valueOf(mask), null}, null, ImageRequestFactory.class, "11");
            if (objApply != PatchProxyResult.class) {
                return (ImageRequestBuilder) objApply;
            }
        }
        // Bit 4 zeroes height before delegating to newProfileRequestBuilder.
        return imageRequestFactory.newProfileRequestBuilder(url, width, (mask & 4) != 0 ? 0 : height);
    }

    public static PipelineDraweeControllerBuilder createProfileController$default(ImageRequestFactory imageRequestFactory, String url, int width, int height, int mask, Object obj) {
        if (PatchProxy.isSupport(ImageRequestFactory.class)) {
            Object objApply = PatchProxy.apply(new Object[]{imageRequestFactory, url, Integer.valueOf(width), Integer.valueOf(height),
                    Integer.valueOf(mask), null}, null, ImageRequestFactory.class, "13");
            if (objApply != PatchProxyResult.class) {
                return (PipelineDraweeControllerBuilder) objApply;
            }
        }
        // Bit 4 zeroes height before delegating to createProfileController.
        return imageRequestFactory.createProfileController(url, width, (mask & 4) != 0 ? 0 : height);
    }

    @NotNull
    public final PipelineDraweeControllerBuilder createProfileController(@NotNull String url, int width, int height) {
        Object objApplyObjectIntInt = PatchProxy.applyObjectIntInt(ImageRequestFactory.class, "12", this, url, width, height);
        if (objApplyObjectIntInt != PatchProxyResult.class) {
            return (PipelineDraweeControllerBuilder) objApplyObjectIntInt;
        }
        Intrinsics.checkNotNullParameter(url, "url");
        // Builds a profile-variant request and wraps it with the shared caller context.
        ImageRequest imageRequest = newProfileRequestBuilder(url, width, height).build();
        Intrinsics.checkNotNullExpressionValue(imageRequest, "build(...)");
        return createController(imageRequest);
    }

    public static ImageRequestBuilder newPlainRequestBuilder$default(ImageRequestFactory imageRequestFactory, String url, int width, int height, int mask, Object obj) {
        if (PatchProxy.isSupport(ImageRequestFactory.class)) {
            Object objApply = PatchProxy.apply(new Object[]{imageRequestFactory, url, Integer.valueOf(width), Integer.valueOf(height),
                    Integer.valueOf(mask), null}, null, ImageRequestFactory.class, "15");
            if (objApply != PatchProxyResult.class) {
                return (ImageRequestBuilder) objApply;
            }
        }
        // This helper alone also honours bit 2, which zeroes width. For example, mask=6 gives (0,
        // 0) and the webp branch, while mask=2 with height 200 gives (0, 200) and a crop at width
        // 0.
        return imageRequestFactory.newPlainRequestBuilder(url, (mask & 2) != 0 ? 0 : width, (mask & 4) != 0 ? 0 : height);
    }

    @NotNull
    public final ImageRequestBuilder newPlainRequestBuilder(@NotNull String url, int width, int height) {
        Object objApplyObjectIntInt = PatchProxy.applyObjectIntInt(ImageRequestFactory.class, "14", this, url, width, height);
        if (objApplyObjectIntInt != PatchProxyResult.class) {
            return (ImageRequestBuilder) objApplyObjectIntInt;
        }
        Intrinsics.checkNotNullParameter(url, "url");
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.EMPTY);
        // No cache choice is set, so plain requests keep the builder's default cache rather than
        // SMALL.
        String imageUrl = (width >= height && (width <= 0 || height != 0)) ? ImageUrlHelper.INSTANCE.appendWebpParam(url) : ImageUrlHelper.INSTANCE.getCdnCroppedUrl(url, width);
        imageRequestBuilder.setSource(Uri.parse(imageUrl));
        Intrinsics.checkNotNull(imageRequestBuilder);
        return imageRequestBuilder;
    }

    public static PipelineDraweeControllerBuilder createPlainController$default(ImageRequestFactory imageRequestFactory, String url, int width, int height, int mask, Object obj) {
        if (PatchProxy.isSupport(ImageRequestFactory.class)) {
            Object objApply = PatchProxy.apply(new Object[]{imageRequestFactory, url, Integer.valueOf(width), Integer.valueOf(height),
                    Integer.valueOf(mask), null}, null, ImageRequestFactory.class, "17");
            if (objApply != PatchProxyResult.class) {
                return (PipelineDraweeControllerBuilder) objApply;
            }
        }
        // Only bit 4 is applied here, so width always passes through unchanged.
        return imageRequestFactory.createPlainController(url, width, (mask & 4) != 0 ? 0 : height);
    }

    @NotNull
    public final PipelineDraweeControllerBuilder createPlainController(@NotNull String url, int width, int height) {
        Object objApplyObjectIntInt = PatchProxy.applyObjectIntInt(ImageRequestFactory.class, "16", this, url, width, height);
        if (objApplyObjectIntInt != PatchProxyResult.class) {
            return (PipelineDraweeControllerBuilder) objApplyObjectIntInt;
        }
        Intrinsics.checkNotNullParameter(url, "url");
        // Builds a plain request, so it uses the default cache, and wraps it with the caller
        // context.
        ImageRequest imageRequest = newPlainRequestBuilder(url, width, height).build();
        Intrinsics.checkNotNullExpressionValue(imageRequest, "build(...)");
        return createController(imageRequest);
    }
}
