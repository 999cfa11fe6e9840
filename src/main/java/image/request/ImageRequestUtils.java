/*
 * Turns URL strings into Fresco ImageRequests, one per string that parses and builds. When the URI
 * fragment names a non-empty local file, that file replaces the remote URI. RGB_565 decode options
 * are added when ImageManager reports that mode enabled. A null iterable gives an empty array.
 */
package image.request;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.image.manager.ImageManager;

@Deprecated
public class ImageRequestUtils {
    @androidx.annotation.NonNull
    public static ImageRequest[] toImageRequests(Iterable<String> urlStrings) {
        if (urlStrings == null) {
            return new ImageRequest[0];
        }
        List<ImageRequest> requestList = new ArrayList<>();
        for (String urlString : urlStrings) {
            ImageRequestBuilder builder = null;
            try {
                Uri uri = Uri.parse(urlString);
                // a non-empty local file named by the fragment replaces the remote uri
                String prefetchUriStr = uri.getFragment();
                if (!TextUtils.isEmpty(prefetchUriStr)) {
                    File file = new File(prefetchUriStr);
                    // File.length returns 0 for a missing file, so a missing or empty file keeps
                    // the parsed URI.
                    if (file.length() > 0) {
                        uri = Uri.fromFile(file);
                    }
                }
                builder = ImageRequestBuilder.newBuilderWithSource(uri);
            } catch (Exception ignored) {
            }
            // A string that throws while parsing or building leaves builder null and is skipped,
            // so the rest of the batch still builds.
            if (builder != null) {
                if (ImageManager.isRgb565Enabled()) {
                    com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder<?> ext = new com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder<>();
                    boolean changed = false;
                    if (ImageManager.isRgb565Enabled()) {
                        ext.setBitmapConfig(Bitmap.Config.RGB_565);
                        changed = true;
                    }
                    if (changed) {
                        builder.setImageDecodeOptions(ext.build());
                    }
                }
                requestList.add(builder.build());
            }
        }

        // The array can be shorter than the input when strings were skipped.
        return requestList.toArray(new ImageRequest[requestList.size()]);
    }
}
