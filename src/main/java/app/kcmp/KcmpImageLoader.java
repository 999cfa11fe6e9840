/*
 * Turns an ImageLoadOption into a Fresco ImageRequest, resized if asked, and fetches it through
 * ImagePipelineHelper. The drawable reaches the Kotlin callback through ImageCallbackAdapter, and
 * because it arrives later through that callback, isAsync reports true.
 */
package app.kcmp;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.render.bridge.DrawableLoader;
import app.render.bridge.ImageLoadOption;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.velbeno.image.callercontext.CallerContext;
import com.velbeno.image.fresco.wrapper.ImageCallback;
import com.velbeno.image.fresco.wrapper.ImagePipelineHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * DrawableLoader backed by Fresco.
 */
public final class KcmpImageLoader implements DrawableLoader {
    @Override
    public void loadDrawable(@NotNull ImageLoadOption imageLoadOption,
                             @NotNull Function1<? super Drawable, Unit> callback) {
        // The builder needs an initial source, and the empty Uri is replaced by the parsed option
        // source on the next line.
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.EMPTY);
        request.setSource(Uri.parse(imageLoadOption.getSrc()));
        // Resize options are set only when requested, so a request width of 200 and height of 100
        // becomes ResizeOptions(200, 100); otherwise no resize options are set.
        if (imageLoadOption.getNeedResize()) {
            request.setResizeOptions(new ResizeOptions(imageLoadOption.getRequestWidth(),
                    imageLoadOption.getRequestHeight()));
        }

        ImageRequest imageRequest = request.build();
        ImageCallback callbackWrapper = new ImageCallbackAdapter(callback);
        CallerContext.Builder callerContext = CallerContext.newBuilder();
        // Tags every fetch from this loader with the same fixed biz string in its caller context.
        callerContext.setBiz(":ks-kernels:framework-kcmp:kcmp");
        ImagePipelineHelper.fetchImage(
                imageRequest,
                callbackWrapper,
                callerContext.build());
    }

    @Override
    public boolean isAsync() {
        return true;
    }
}
