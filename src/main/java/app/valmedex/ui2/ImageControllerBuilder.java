/*
 * Turns an image URL into a PipelineDraweeControllerBuilder for DetailPageUploadItemComponent: a
 * main request built with 1440 plus a low-res request built with 480, both for the same URL, with
 * the application context as caller context. The shared INSTANCE holds no state.
 */
package app.valmedex.ui2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import env.AppEnv;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import app.insets.ImageRequestFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageControllerBuilder implements Function1 {
    public static final ImageControllerBuilder INSTANCE = new ImageControllerBuilder();

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // The hook is keyed on DetailPageUploadItemComponent and its answer is cast to the builder
        // type.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(str, null, DetailPageUploadItemComponent.class, "21");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (PipelineDraweeControllerBuilder) applyOneRefsWithListener;
        }
        // A null URL throws here, before any request is made.
        Intrinsics.checkNotNullParameter(str, "url");
        ImageRequestFactory imageRequestFactory = ImageRequestFactory.INSTANCE;
        PipelineDraweeControllerBuilder draweeBuilder = (PipelineDraweeControllerBuilder) ImageRequestFactory.createImageController$default(imageRequestFactory, str, 1440, 0, 4, null).setCallerContext(AppEnv.getAppContext());
        // A smaller image is shown until the full one is loaded
        draweeBuilder.setLowResImageRequest(ImageRequestFactory.newAssetRequestBuilder$default(imageRequestFactory, str, 480, 0, 4, null).build());
        PatchProxy.onMethodExit(DetailPageUploadItemComponent.class, "21");
        return draweeBuilder;
    }
}
