package imagenetwork;

import com.velbeno.image.network.ImageHttpStatistics;

import fetch.CommentContent;
import fetch.FooterComponent;
import fetch.SessionRequestInfo;

import imagedata.ImageData;

import okhttp3.ResponseBody;

/**
 * Fetch state holding the HTTP response body and statistics.
 */
public class HttpFetchState extends SessionRequestInfo {
    /**
     * Created with each state, then filled by HttpFetchProducer at submit, at completion and when
     * extras are built.
     */
    public final ImageHttpStatistics stats;
    public ResponseBody responseBody;

    public HttpFetchState(FooterComponent<ImageData> imageRequest, CommentContent callback) {
        super(imageRequest, callback);
        this.stats = new ImageHttpStatistics();
    }
}
