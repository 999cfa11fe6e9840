/*
 * Decode-options builder whose build returns a HeifImageRequest, so this builder's uniqueKey is
 * carried into the built options.
 */
package image.request;

public class HeifImageRequestBuilder extends com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder {

    public String uniqueKey = "undefine";
    @Override
    public com.facebook.imagepipeline.common.ImageDecodeOptions build() {
        return new HeifImageRequest(this);
    }
}
