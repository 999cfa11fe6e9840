/*
 * Resizes a KwaiImageView once its final image is set, fixing the height at 40dp and deriving the
 * width from the image's aspect ratio.
 */
package krn.container;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.velbeno.gifshow.image.KwaiImageView;

import java.util.Objects;

import util.DimensionUtils;

public final class ImageSizeAdjuster extends BaseControllerListener {
  public final KwaiImageView view;
  
  @Override
  public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
      ImageInfo info = (ImageInfo)imageInfo;
      KrnContainerUtils krn = KrnContainerUtils.INSTANCE;
      Objects.requireNonNull(krn);
      int size = DimensionUtils.dip2px(view.getContext(), 40.0F);
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      // Height is written on the view's existing params object, which is then set back on the view
      // so it lays out again.
      layoutParams.height = size;
      // Keep a fixed height and scale the width by the image's aspect ratio
      int width = info != null ? info.getWidth() : size;
      int height = info != null ? info.getHeight() : size;
      // Example: a 200x100 image with 40dp = 120px gives width 2.0 * 120 = 240px; with no
      // ImageInfo both sides equal size, so the view becomes square.
      layoutParams.width = (int)(((float)width / height) * size);
      this.view.setLayoutParams(layoutParams);
  }
  
  public ImageSizeAdjuster(final KwaiImageView kwaiImageView) {
    this.view = kwaiImageView;
  }
}
