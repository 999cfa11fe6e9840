/*
 * Builds the Fresco controller builder for a skit work's video cover. Given a cover URL, it makes
 * a plain controller sized from the work's resource width and tags it with the app caller context.
 * It then attaches a smaller low-resolution request for the same URL, which the library shows
 * while the full image loads. SkitWorkCardComponent hands an instance to PostCoverVideoView, which
 * calls invoke with the URL it wants loaded.
 */
package app.valmedex.color;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import env.AppEnv;
import app.insets.ImageRequestFactory;
import valmedex.model.VideoResource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SkitCoverBuilderFunction implements Function1<String, PipelineDraweeControllerBuilder> {
    public final ValmeDexSkitWorkMixData workData;

    @Override
    public final PipelineDraweeControllerBuilder invoke(String url) {
        ValmeDexSkitWorkMixData workData = this.workData;
        // If the PatchProxy call returns anything other than PatchProxyResult.class, that object
        // is returned as the builder and none of the steps below run, onMethodExit included.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(workData, url, null, SkitWorkCardComponent.class, "17");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (PipelineDraweeControllerBuilder) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(url, "url");
        ImageRequestFactory imageRequestFactory = ImageRequestFactory.INSTANCE;
        VideoResource resource = workData.getResource();
        // A missing resource gives width 0, and the low-resolution request below repeats the same
        // fallback.
        int width = resource == null ? 0 : resource.getWidth();
        PipelineDraweeControllerBuilder builder = (PipelineDraweeControllerBuilder) imageRequestFactory.createPlainController(url, 720, width).setCallerContext(AppEnv.getCallerContext());
        VideoResource resource2 = workData.getResource();
        builder.setLowResImageRequest(imageRequestFactory.newPlainRequestBuilder(url, 100, resource2 != null ? resource2.getWidth() : 0).build());
        PatchProxy.onMethodExit(SkitWorkCardComponent.class, "17");
        return builder;
    }

    public SkitCoverBuilderFunction(ValmeDexSkitWorkMixData valmeDexSkitWorkMixData) {
        this.workData = valmeDexSkitWorkMixData;
    }
}
