/*
 * Turns a cover image url into a Fresco drawee controller builder for a work, unless a patch hook
 * supplies the builder instead. The full request passes 720 and the resource width, and the low
 * resolution request passes 100 and the same width. The width is 0 when the work has no resource.
 */
package valmedex;

import env.AppEnv;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import app.insets.ImageRequestFactory;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedItemComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import valmedex.model.VideoResource;

import kotlin.jvm.internal.Intrinsics;

public final class CoverRequestBuilder implements kotlin.jvm.functions.Function1 {
    /**
     * getResource is called on this directly, so it must be non-null when invoke runs.
     */
    public final ValmeDexSkitWorkMixData workMixData;

    @Override
    public final Object invoke(Object obj) {
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = this.workMixData;
        String endImageUrl = (String) obj;
        PipelineDraweeControllerBuilder draweeBuilder;
        // Any patch result other than PatchProxyResult.class replaces the whole builder;
        // onMethodExit is only called on the local path.
        Object obj2 = PatchProxy.applyTwoRefsWithListener(valmeDexSkitWorkMixData, endImageUrl, null, ValmeDexFeedItemComponent.class, "43");
        if (obj2 != PatchProxyResult.class) {
            draweeBuilder = (PipelineDraweeControllerBuilder) obj2;
        } else {
            // A null url throws here, before any request is built.
            Intrinsics.checkNotNullParameter(endImageUrl, "url");
            ImageRequestFactory imageRequestFactory = ImageRequestFactory.INSTANCE;
            VideoResource mResource = valmeDexSkitWorkMixData.getResource();
            // For example, a resource width of 1080 gives createPlainController(url, 720, 1080),
            // and no resource gives (url, 720, 0).
            int width = mResource != null ? mResource.getWidth() : 0;
            draweeBuilder = imageRequestFactory.createPlainController(endImageUrl, 720, width).setCallerContext(AppEnv.getCallerContext());
            VideoResource mResource2 = valmeDexSkitWorkMixData.getResource();
            // Low resolution preview shown while the full cover loads
            draweeBuilder.setLowResImageRequest(imageRequestFactory.newPlainRequestBuilder(endImageUrl, 100, mResource2 != null ? mResource2.getWidth() : 0).build());
            PatchProxy.onMethodExit(ValmeDexFeedItemComponent.class, "43");
        }
        return draweeBuilder;
    }

    public CoverRequestBuilder(ValmeDexSkitWorkMixData workMixData) {
        this.workMixData = workMixData;
    }
}
