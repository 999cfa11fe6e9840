/*
 * Builds the list of URIs for one video from its single url. A null video leaves uris null, while
 * an empty or null url leaves an empty list rather than null.
 */
package app.mediapreview;

import android.net.Uri;
import android.text.TextUtils;

import app.previewmodel.PreviewVideoInfo;
import util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PreviewUriList {
    public PreviewVideoInfo source;
    public List<Uri> uris;

    public PreviewUriList(PreviewVideoInfo videoInfo) {
        this.source = videoInfo;
        if (videoInfo != null) {
            this.uris = new ArrayList();
            // The url is wrapped in a one-element list, so the loop below runs exactly once.
            ArrayList urls = new ArrayList();
            urls.add(videoInfo.url);
            if (!CollectionUtils.isEmpty(urls)) {
                Iterator iterator = urls.iterator();
                while (iterator.hasNext()) {
                    String url = (String) iterator.next();
                    // TextUtils.isEmpty treats null and "" alike, so neither is parsed or added.
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        if (uri != null) {
                            this.uris.add(uri);
                        }
                    }
                }
            }
        }
    }
}
