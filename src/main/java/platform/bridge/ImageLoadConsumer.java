/*
 * Source for a one-item Observable of an icon. On each subscription it builds an image request for
 * the stored URL, wraps the emitter in an IconLoadCallback, and starts a fetch through
 * ImagePipelineHelper with a caller context tagged with a fixed biz string. Each subscriber
 * therefore triggers its own fetch and gets either one sized BitmapDrawable followed by
 * completion, or an error.
 */
package platform.bridge;

import com.velbeno.image.callercontext.CallerContext;
import com.velbeno.image.fresco.wrapper.ImagePipelineHelper;
import com.velbeno.image.request.ImageRequestBuilder2;
import image.request.ResolvedImageRequest;
import io.reactivex.ObservableEmitter;

import com.kwai.bridge.common.BridgeCommonApi;

public final class ImageLoadConsumer
        implements io.reactivex.ObservableOnSubscribe {
    public final BridgeCommonApi bridge;
    public final String url;

    public ImageLoadConsumer(BridgeCommonApi bridgeCommonApi, String string) {
        this.bridge = bridgeCommonApi;
        this.url = string;
    }


    @Override
    public final void subscribe(ObservableEmitter emitter) {
        BridgeCommonApi bridgeCommonApi = this.bridge;
        String string = this.url;
        ImageRequestBuilder2 builder = new ImageRequestBuilder2();
        builder.setUrl(string);
        ResolvedImageRequest request = builder.build();
        IconLoadCallback iconLoadCallback = new IconLoadCallback(bridgeCommonApi, emitter, string);
        CallerContext.Builder callerContextBuilder = CallerContext.newBuilder();
        callerContextBuilder.setBiz(":kl-features:platform:common-bridges");
        // The emitter is completed later by IconLoadCallback, not in this method.
        ImagePipelineHelper.fetchImage(request, iconLoadCallback, callerContextBuilder.build());
    }
}
