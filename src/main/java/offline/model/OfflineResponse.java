package offline.model;

import java.io.InputStream;

import com.kuaishou.webkit.WebResourceResponse;

/**
 * A page request answered from an offline package file: which package and file served it, and
 * whether it is an HTML document.
 */
public class OfflineResponse extends WebResourceResponse {
    public String hyId;
    public String filePath;
    public boolean isHtml;

    public OfflineResponse(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }
}
