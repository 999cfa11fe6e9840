/*
 * Maps an image URL string to a pipeline controller builder. It returns a patched builder when a
 * patch supplies one, and otherwise builds a plain controller through ImageRequestFactory with the
 * fixed argument 720.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.insets.ImageRequestFactory;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageUrlMapper implements Function1 {
    /**
     * The mapper holds no state, so this one shared instance serves every call.
     */
    public static final ImageUrlMapper INSTANCE = new ImageUrlMapper();

    @Override
    public final Object invoke(Object imageUrl) {
        String url = (String) imageUrl;

        // The patch hook is keyed by ValmeDexImageVideoItemComponent and "14", not by this class, so
        // a patch for that slot replaces this mapping.
        Object result = PatchProxy.applyOneRefsWithListener(url, null, ValmeDexImageVideoItemComponent.class, "14");
        PipelineDraweeControllerBuilder builder;
        if (result != PatchProxyResult.class) {
            builder = (PipelineDraweeControllerBuilder) result;
        } else {
            // A null URL fails here with an exception before any controller is built.
            Intrinsics.checkNotNullParameter(url, "url");
            builder = ImageRequestFactory.createPlainController$default(ImageRequestFactory.INSTANCE, url, 720, 0, 4, null);
            // onMethodExit is reported only on the unpatched path, paired with the hook call
            // above.
            PatchProxy.onMethodExit(ValmeDexImageVideoItemComponent.class, "14");
        }

        return builder;
    }
}
