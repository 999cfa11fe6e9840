/*
 * Updates a cover image view whenever the media group selects an item. Audio items get a fixed
 * resource drawable. Other items have their cover URL loaded through a Fresco controller built
 * here. Two nested PatchProxy checks keyed on ValmeDexImageLoader guard that load, and it runs
 * only when neither check reports the call as handled. Events other than ItemSelected leave the
 * view untouched.
 */
package dalrinor;

import kotlin.collections.CollectionsKt;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.assets.detail.ValmeDexWorkDetailFragment;
import com.velbeno.gifshow.valmedex.assets.detail.component.DalriNorPageMediaGroup.MediaGroupViewModel.ViewModelEvent;

import app.bramevio.ValmeDexImageLoader;

import image.request.ImageRequestUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CoverImageBinder implements Function1 {
    public final KwaiImageView coverView;

    @Override
    public final Object invoke(Object obj) {
        KwaiImageView coverView = this.coverView;
        ViewModelEvent event = (ViewModelEvent) obj;
        // The first check is keyed on ValmeDexWorkDetailFragment.Page with id "4". A result other
        // than PatchProxyResult.class replaces the whole body.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(
                coverView, event, null,
                ValmeDexWorkDetailFragment.Page.class,
                "4");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        if (event instanceof ViewModelEvent.ItemSelected) {
            ViewModelEvent.ItemSelected workChanged = (ViewModelEvent.ItemSelected) event;
            if (workChanged.getItem().isAudio()) {
                ValmeDexImageLoader.INSTANCE.loadResourceImage(2131232073, coverView);
            } else {
                String url = workChanged.getItem().coverUrl();
                ValmeDexImageLoader imageLoader = ValmeDexImageLoader.INSTANCE;
                // The rest runs only if patching is unsupported for the loader or applyVoid
                // reports it did not handle the call. The argument array carries 0, 4 and a null
                // slot as passed.
                if (!PatchProxy.isSupport(ValmeDexImageLoader.class) || !PatchProxy.applyVoid(new Object[]{imageLoader, url, coverView,
                        Integer.valueOf(0), Integer.valueOf(4), null}, null, ValmeDexImageLoader.class, "5")) {
                    // The inner check passes the same url, view and the value 64 that buildRequest
                    // receives below.
                    if (!PatchProxy.applyVoidObjectObjectInt(ValmeDexImageLoader.class, "4", imageLoader, url, coverView, 64)) {
                        // The URL is wrapped in a one-element list, and only the first resulting
                        // request is used as the base for the builder.
                        ImageRequest[] requests = ImageRequestUtils.toImageRequests(CollectionsKt.arrayListOf(new String[]{url}));
                        ImageRequestBuilder builder = ImageRequestBuilder.fromRequest(requests[0]);
                        ImageRequest request = imageLoader.buildRequest(builder, coverView, 64);
                        AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                                .setOldController(coverView.getController()).setCallerContext(ValmeDexImageLoader.callerContext);
                        controllerBuilder.setImageRequest(request);
                        AbstractDraweeController controller = controllerBuilder.build();
                        // The view starts loading once the new controller is set.
                        coverView.setController(controller);
                    }
                }
            }
        }
        PatchProxy.onMethodExit(ValmeDexWorkDetailFragment.Page.class, "4");
        return Unit.INSTANCE;
    }

    public CoverImageBinder(KwaiImageView kwaiImageView) {
        this.coverView = kwaiImageView;
    }
}
