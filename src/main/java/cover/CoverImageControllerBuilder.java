package cover;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import app.insets.ImageRequestFactory;
import kotlin.jvm.functions.Function1;

/**
 * Builds the cover image controller for the single watch page's player: an asset resource loads
 * through the asset request, anything else through the profile request, both at the page's
 * 1440 px width.
 */
public final class CoverImageControllerBuilder implements Function1<String, PipelineDraweeControllerBuilder> {
    public final boolean isAssetResource;

    public CoverImageControllerBuilder(boolean isAssetResource) {
        this.isAssetResource = isAssetResource;
    }

    @Override
    public PipelineDraweeControllerBuilder invoke(String url) {
        ImageRequestFactory factory = ImageRequestFactory.INSTANCE;
        return this.isAssetResource ? factory.createImageController(url, 1440, 0) : factory.createProfileController(url, 1440, 0);
    }
}
