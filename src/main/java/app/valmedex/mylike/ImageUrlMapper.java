/*
 * Function that turns an image URL into a Fresco controller builder for the like page. It reads
 * the current item of the view model's work list and takes its video resource width, or 0 when
 * there is no item or no resource. It then asks ImageRequestFactory.createProfileController for
 * the URL with 720 and that width, and tags the result with the app's caller context.
 */
package app.valmedex.mylike;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.my.like.LikeViewModel;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import env.AppEnv;

import valmedex.model.VideoResource;

import app.insets.ImageRequestFactory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUrlMapper implements Function1 {

    public final LikeViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        LikeViewModel likeViewModel = this.viewModel;
        String url = (String) obj;
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(likeViewModel, url, null, LikeViewModel.class, "5");
        // PatchProxyResult.class means the call was not handled. Any other value is a replacement
        // result and is returned as is.
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (PipelineDraweeControllerBuilder) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(url, "url");
        ImageRequestFactory imageRequestFactory = ImageRequestFactory.INSTANCE;
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) likeViewModel.getWorkListModel().getCurrentItem();
        VideoResource resource;
        int width;
        if (valmeDexSkitWorkMixData != null && (resource = valmeDexSkitWorkMixData.getResource()) != null) {
            width = resource.getWidth();
        } else {
            width = 0;
        }
        PipelineDraweeControllerBuilder builder = (PipelineDraweeControllerBuilder) imageRequestFactory.createProfileController(url, 720, width).setCallerContext(AppEnv.getCallerContext());
        // This pairs with the applyTwoRefsWithListener call above and runs only on the normal
        // path, never after the early return.
        PatchProxy.onMethodExit(LikeViewModel.class, "5");
        return builder;
    }

    public ImageUrlMapper(LikeViewModel likeViewModel) {
        this.viewModel = likeViewModel;
    }
}
