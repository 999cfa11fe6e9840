package app.webresponse;

import com.kuaishou.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

/**
 * A web response served from the web cache instead of the network. The tag names the cache
 * resource it came from, so the page's load record can say which one matched.
 */
public class CachedResponse extends WebResourceResponse {
    public final String tag;

    public CachedResponse(String mimeType, String encoding, int statusCode, String reasonPhrase,
                          Map<String, String> responseHeaders, InputStream data, String tag) {
        super(mimeType, encoding, statusCode, reasonPhrase, responseHeaders, data);
        this.tag = tag;
    }
}
