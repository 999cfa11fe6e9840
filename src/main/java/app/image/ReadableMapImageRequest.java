/*
 * Extends the image pipeline's ImageRequest so a React Native ReadableMap of options travels with
 * the built request; create is a static factory that only calls the constructor.
 */
package app.image;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.react.bridge.ReadableMap;

public class ReadableMapImageRequest extends ImageRequest {

    public final ReadableMap options;

    public ReadableMapImageRequest(ImageRequestBuilder builder, ReadableMap options) {
        super(builder);
        this.options = options;
    }

    public static ReadableMapImageRequest create(ImageRequestBuilder requestBuilder,
            ReadableMap options) {
        return new ReadableMapImageRequest(requestBuilder, options);
    }

}
