package com.velbeno.gifshow.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * The app's image view: a bindable Fresco view with a placeholder and a request of its own.
 */
public class KwaiImageView extends KwaiBindableImageView {

  public KwaiImageView(Context context) {
    super(context);
  }

  public KwaiImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public KwaiImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /** Shown while the image loads and when there is none. */
  public void setPlaceHolderImage(int resId) {
    getHierarchy().setPlaceholderImage(resId);
  }

  public void setPlaceHolderImage(Drawable drawable) {
    getHierarchy().setPlaceholderImage(drawable);
  }

  /**
   * A view that no window holds (a prompt chip drawn inside a text's span, whose cover listener
   * redraws the text once the cover is set) loads and shows its image all the same: the image
   * view hid its drawable, as it does off screen, and only a window attached the request.
   */
  @Override
  public void setController(DraweeController draweeController) {
    super.setController(draweeController);
    if (draweeController != null && !isAttachedToWindow()) {
      onAttach();
      getTopLevelDrawable().setVisible(true, false);
    }
  }

  /** Loads exactly this request. */
  public void setImageRequest(ImageRequest request) {
    setController(Fresco.newDraweeControllerBuilder()
        .setOldController(getController())
        .setAutoPlayAnimations(animationOption())
        .setImageRequest(request)
        .build());
  }
}
