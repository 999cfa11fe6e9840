/*
 * Configures the controllers it builds. After obtaining a controller it copies the low-res and
 * prefetch flags into a MultiSourceDraweeController, and it rejects a Context as caller context
 * when auto-clean is on. It also turns URIs into image requests with the default priority and,
 * when enabled, resize dimensions taken from resizeWidth and resizeHeight.
 */
package app.image.drawee;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.image.manager.ImageManager;
import image.request.ImageCdnConfig;
import priority.RequestPriorities;

import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerFactory;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.fresco.ui.common.ControllerListener2;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.Set;

public class MultiSourceDraweeControllerBuilder extends PipelineDraweeControllerBuilder {
  /**
   * Resize target applied only when OSS processing is enabled and the request is resizable; -1 is
   * passed through unchanged unless a caller sets these fields.
   */
  public int resizeWidth = -1;
  public int resizeHeight = -1;

  @Override
  public PipelineDraweeController obtainController() {
    PipelineDraweeController controller = super.obtainController();
    // Only controllers of the multi-source type receive the flags; hasLowRes being true turns off
    // their custom supplier.
    if (controller instanceof MultiSourceDraweeController) {
      MultiSourceDraweeController multiSourceController = (MultiSourceDraweeController) controller;
      multiSourceController.hasLowRes = mLowResImageRequest != null;
      multiSourceController.prefetchOnly = mPrefetchOnly;
    }
    return controller;
  }

  @Override
  @NonNull
  public MultiSourceDraweeControllerBuilder setCallerContext(@NonNull Object callerContext) {
    return setCallerContextChecked(callerContext);
  }

  @NonNull
  public MultiSourceDraweeControllerBuilder setCallerContextChecked(@NonNull Object callerContext) {
    // With auto-clean on, a Context caller context is refused with a RuntimeException before it
    // reaches the parent builder.
    if (ImageManager.isAutoClean() && callerContext instanceof Context) {
      throw new RuntimeException("KwaiPipelineDraweeControllerBuilder: disallowed callerContext type.");
    }
    super.setCallerContext(callerContext);
    return this;
  }

  @Override
  public PipelineDraweeControllerBuilder setUri(String uriString) {
    // Null or empty strings skip parsing and go straight to ImageRequest.fromUri, bypassing the
    // priority and resize setup in setUri(Uri).
    if (uriString == null || uriString.isEmpty()) {
      setImageRequest(ImageRequest.fromUri(uriString));
      return this;
    }
    return this.setUri(Uri.parse(uriString));
  }

  @Override
  public PipelineDraweeControllerBuilder setUri(Uri uri) {
    // A null Uri clears the image request.
    if (uri == null) {
      setImageRequest(null);
      return this;
    } else {
      ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
      builder.setRequestPriority(RequestPriorities.getDefault());
      // Width and height are always set together from the two fields.
      if (ImageCdnConfig.isOssProcessEnabled() && builder.isResizable()) {
        builder.setResizeWidth(resizeWidth);
        builder.setResizeHeight(resizeHeight);
      }
      setImageRequest(builder.build());
      return this;
    }
  }

  public MultiSourceDraweeControllerBuilder(Context context, PipelineDraweeControllerFactory controllerFactory, ImagePipeline imagePipeline, Set<ControllerListener> listeners, Set<ControllerListener2> listener2s) {
    super(context, controllerFactory, imagePipeline, listeners, listener2s);
  }

}
