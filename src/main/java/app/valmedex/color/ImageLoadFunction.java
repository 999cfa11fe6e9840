package app.valmedex.color;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.insets.ImageRequestFactory;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Shared stateless function that turns an image URL into a PipelineDraweeControllerBuilder.
 */
public final class ImageLoadFunction implements Function1 {
    public static final ImageLoadFunction instance = new ImageLoadFunction();

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The untyped entry casts to String, so any other argument type throws ClassCastException.
        return invoke((String) obj);
    }

    @NotNull
    public final PipelineDraweeControllerBuilder invoke(String url) {
        // The patch lookup uses ValmeDexListBannerComponent's key "4". A patched result is returned
        // as is, and onMethodExit is reached only on the unpatched path.
        Object objApplyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(url, null, ValmeDexListBannerComponent.class, "4");
        if (objApplyOneRefsWithListener != PatchProxyResult.class) {
            return (PipelineDraweeControllerBuilder) objApplyOneRefsWithListener;
        }
        // A null url throws here.
        Intrinsics.checkNotNullParameter(url, "url");
        // Mask 4 replaces the 0 third argument with its default.
        PipelineDraweeControllerBuilder controller = ImageRequestFactory.createResourceController$default(ImageRequestFactory.INSTANCE, url, 720, 0, 4, null);
        PatchProxy.onMethodExit(ValmeDexListBannerComponent.class, "4");
        return controller;
    }
}
