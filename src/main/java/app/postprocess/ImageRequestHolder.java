/*
 * Exposes the image request an object holds.
 */
package app.postprocess;

import com.facebook.imagepipeline.request.ImageRequest;

public interface ImageRequestHolder {
    ImageRequest getImageRequest();
}
