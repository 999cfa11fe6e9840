/*
 * Turns an image URL into a Fresco controller builder for the rows component. It wraps the URL in
 * a RowsImageProcessor postprocessor and builds a resource request through ImageRequestFactory
 * with the sizes 720 and 0. That request then goes into a new PipelineDraweeControllerBuilder that
 * carries the app's caller context. At three points PatchProxy may supply a ready value, which
 * replaces the local step it stands for.
 */
package app.valmedex.color;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import env.AppEnv;
import app.insets.ImageRequestFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The single argument must be a String URL, because invoke casts it directly and any other type
 * throws ClassCastException.
 */
public final class ImageControllerFactory implements Function1 {
    public final ValmeDexRowsComponent rowsComponent;

    @Override
    public final Object invoke(Object value) {
        ValmeDexRowsComponent rowsComponent = this.rowsComponent;
        String url = (String) value;
        // This hook is keyed by the rows component class and the id "17". Any result other than
        // PatchProxyResult.class is cast to the builder and returned without running the body.
        Object state = PatchProxy.applyTwoRefsWithListener(
                rowsComponent,
                url,
                null,
                ValmeDexRowsComponent.class,
                "17"
        );
        AbstractDraweeControllerBuilder result;
        if (state != PatchProxyResult.class) {
            result = (PipelineDraweeControllerBuilder) state;
        } else {
            Intrinsics.checkNotNullParameter(url, "it");
            // The postprocessor receives both the component and the URL, so each request gets its
            // own processor instance.
            RowsImageProcessor imageProcessor = new RowsImageProcessor(rowsComponent, url);
            ImageRequestFactory requestFactory = ImageRequestFactory.INSTANCE;
            ImageRequestBuilder builder;
            Object requestBuilder;
            // This request-builder hook is consulted only when PatchProxy reports support for
            // ImageRequestFactory. Otherwise newResourceRequestBuilder is called with 720 and 0.
            if (PatchProxy.isSupport(ImageRequestFactory.class) && (requestBuilder = PatchProxy.apply(new Object[]{requestFactory, url, 720, 0, 4, null}, (Object) null, ImageRequestFactory.class, "7")) != PatchProxyResult.class) {
                builder = (ImageRequestBuilder) requestBuilder;
            } else {
                builder = requestFactory.newResourceRequestBuilder(url, 720, 0);
            }

            // The postprocessor must be attached before build(), because the built ImageRequest is
            // what the controller receives.
            builder.setPostprocessor(imageProcessor);
            ImageRequest request = builder.build();
            Intrinsics.checkNotNull(request);
            Objects.requireNonNull(requestFactory);
            // A second hook, keyed "18" on ImageRequestFactory, can supply a builder that replaces
            // the Fresco builder created below.
            Object controllerResult = PatchProxy.applyOneRefs(request, requestFactory, ImageRequestFactory.class, "18");
            if (controllerResult != PatchProxyResult.class) {
                result = (PipelineDraweeControllerBuilder) controllerResult;
            } else {
                Intrinsics.checkNotNullParameter(request, "request");
                // The caller context is set first, and setImageRequest then attaches the request.
                // The following null check enforces the non-null contract on the value that call
                // returns.
                PipelineDraweeControllerBuilder controllerBuilder = (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setCallerContext(AppEnv.getCallerContext());
                controllerBuilder.setImageRequest(request);
                Intrinsics.checkNotNullExpressionValue(controllerBuilder, "setImageRequest(...)");
                result = controllerBuilder;
            }
            // The exit notification for "17" runs only on the local path, after one of the two
            // controller builders was chosen.
            PatchProxy.onMethodExit(ValmeDexRowsComponent.class, "17");
        }
        return result;
    }

    public ImageControllerFactory(ValmeDexRowsComponent component) {
        this.rowsComponent = component;
    }
}
