/*
 * Per-request fetch state that adds two things to the image pipeline's consumer and producer
 * context. The first is a fresh ImageHttpStatistics for each instance, which the fetcher fills
 * with timings. The second is a slot for the response body.
 */
package imagenetwork;

import com.velbeno.image.network.ImageHttpStatistics;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.ProducerContext;

import okhttp3.ResponseBody;

/**
 * Fetch state holding the HTTP response body and statistics.
 */
public class HttpFetchState extends FetchState {
    public final ImageHttpStatistics stats;
    public ResponseBody responseBody;

    public HttpFetchState(Consumer<EncodedImage> imageRequest, ProducerContext callback) {
        super(imageRequest, callback);
        this.stats = new ImageHttpStatistics();
    }
}
