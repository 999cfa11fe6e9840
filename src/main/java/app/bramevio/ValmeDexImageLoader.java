/*
 * Loads images into a KwaiImageView through Fresco, tagging each load with one shared
 * CallerContext. buildRequest either attaches a BlurTransformation postprocessor with the given
 * radius or, below SDK 21, skips the blur and paints a plain background color on the view. The
 * finished request is set on a new controller that is handed the view's old controller.
 */
package app.bramevio;

import android.net.Uri;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.image.callercontext.CallerContext;
import com.velbeno.utility.SystemUtil;

import app.exception.AppContext;
import blur.BlurTransformation;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValmeDexImageLoader {
    @NotNull
    public static final ValmeDexImageLoader INSTANCE = new ValmeDexImageLoader();
    public static final CallerContext callerContext;

    static {
        // Built once when the class loads; every controller built here carries this biz tag.
        CallerContext.Builder newBuilder = CallerContext.newBuilder();
        newBuilder.setBiz(":ks-components:valmedex-base");
        callerContext = newBuilder.build();
    }

    public final boolean applyFallbackBackground(@Nullable View view) {
        Object result = PatchProxy.applyOneRefs(view, this, ValmeDexImageLoader.class, "1");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result).booleanValue();
        }
        // Returns true only when a view is given and the SDK is below 21; a null view always gives
        // false, so the caller blurs.
        if (view != null && !SystemUtil.isSdkAtLeast(21)) {
            view.setBackgroundColor(AppContext.getColor(R.color.image_loader_background));
            return true;
        }
        return false;
    }

    public final void loadResourceImage(int resId, @NotNull KwaiImageView bgView) {
        if (PatchProxy.applyVoidIntObject(ValmeDexImageLoader.class, "8", this, resId, bgView)) {
            return;
        }
        ImageRequestBuilder newBuilderWithResourceId = ImageRequestBuilder.newBuilderWithResourceId(resId);
        // Resource images always use radius 64, and bgView is also the view that may get the
        // fallback background.
        ImageRequest request = buildRequest(newBuilderWithResourceId, bgView, 64);
        // Passing the old controller lets Fresco reuse it rather than building a controller from
        // scratch.
        PipelineDraweeControllerBuilder newDraweeControllerBuilder = (PipelineDraweeControllerBuilder) ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setOldController(bgView.getController())).setCallerContext(callerContext);
        newDraweeControllerBuilder.setImageRequest(request);
        AbstractDraweeController build = newDraweeControllerBuilder.build();
        bgView.setController(build);
    }

    @NotNull
    public final ImageRequest buildRequest(@NotNull ImageRequestBuilder requestBuilder, @Nullable View bgView, int radius) {
        Object result = PatchProxy.applyObjectObjectInt(ValmeDexImageLoader.class, "2", this, requestBuilder, bgView, radius);
        if (result != PatchProxyResult.class) {
            return (ImageRequest) result;
        }
        // The blur and the fallback color never both apply: the postprocessor is added only when
        // no fallback background was set.
        if (!applyFallbackBackground(bgView)) {
            requestBuilder.setPostprocessor(new BlurTransformation(radius));
        }
        return requestBuilder.build();
    }

    // Bit 4 of the mask selects the default radius of 64
    public static void loadImage(ValmeDexImageLoader valmeDexImageLoader, Uri url, KwaiImageView bgView, int radius, int mask, Object obj) {
        // This static form follows the Kotlin default-argument pattern: a hook keyed 7 sees the
        // raw arguments, then, after the default is applied, a hook keyed 6 sees the final radius.
        if (PatchProxy.isSupport(ValmeDexImageLoader.class) && PatchProxy.applyVoid(new Object[]{valmeDexImageLoader, url, bgView, Integer.valueOf(radius),
                Integer.valueOf(mask), null}, null, ValmeDexImageLoader.class, "7")) {
            return;
        }
        // Example: mask 4 with radius 10 loads at radius 64, while mask 0 with radius 10 keeps 10.
        if ((mask & 4) != 0) {
            radius = 64;
        }
        if (PatchProxy.applyVoidObjectObjectInt(ValmeDexImageLoader.class, "6", valmeDexImageLoader, url, bgView, radius)) {
            return;
        }
        // Unlike loadResourceImage, the source is a Uri; bgView must be non-null because its
        // controller is read below.
        ImageRequestBuilder newBuilderWithSource = ImageRequestBuilder.newBuilderWithSource(url);
        ImageRequest request = valmeDexImageLoader.buildRequest(newBuilderWithSource, bgView, radius);
        PipelineDraweeControllerBuilder newDraweeControllerBuilder = (PipelineDraweeControllerBuilder) ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setOldController(bgView.getController())).setCallerContext(callerContext);
        newDraweeControllerBuilder.setImageRequest(request);
        AbstractDraweeController build = newDraweeControllerBuilder.build();
        bgView.setController(build);
    }
}
