/*
 * Decode options that also satisfy HeifDecodeOptionsInterface. They carry a key copied from
 * HeifImageRequestBuilder and an animated-image flag set through the interface, and they refuse
 * first-load thumbnails for every format.
 */
package image.request;

import com.kwai.video.ksheifdec.HeifDecodeOptionsInterface;

import com.facebook.imageformat.ImageFormat;

public class HeifImageRequest extends com.facebook.imagepipeline.common.ImageDecodeOptions implements HeifDecodeOptionsInterface {
    /**
     * Keeps "undefine" only if the builder's own key was never changed.
     */
    public String uniqueKey = "undefine";
    public boolean animatedImage = false;
    @Override
    public String getUniqueKey() {
        return uniqueKey;
    }
    @Override
    public void setIsAnimatedImage(boolean isAnimatedImage) {
        this.animatedImage = isAnimatedImage;
    }

    public HeifImageRequest(HeifImageRequestBuilder requestBuilder) {
        super(requestBuilder);
        this.uniqueKey = requestBuilder.uniqueKey;
    }

    @Override
    public boolean enableFirstLoadThumbnail(ImageFormat imageFormat) {
        return false;
    }
}
