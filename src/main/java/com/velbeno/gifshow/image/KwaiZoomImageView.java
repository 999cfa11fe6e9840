package com.velbeno.gifshow.image;

import android.content.Context;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import zoom.ZoomAttacher;

/**
 * A Fresco image view that can be zoomed and panned: it draws its image through its attacher's
 * matrix, and tells onImageLoaded the size of each image it loads.
 */
public class KwaiZoomImageView extends KwaiBindableImageView {
  private ZoomAttacher attacher;

  public KwaiZoomImageView(Context context) {
    super(context);
    init();
  }

  public KwaiZoomImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public KwaiZoomImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    if (attacher == null) {
      attacher = new ZoomAttacher(this);
    }
  }

  public ZoomAttacher getAttacher() {
    init();
    return attacher;
  }

  public void setMaximumScale(float maximumScale) {
    getAttacher().setMaximumScale(maximumScale);
  }

  public void setScale(float scale, float focalX, float focalY, boolean animate) {
    getAttacher().setScale(scale, focalX, focalY, animate);
  }

  /** Loads the uri; once it is decoded its size goes to onImageLoaded. */
  public void setPhotoUri(Uri uri) {
    setController(Fresco.newDraweeControllerBuilder()
        .setUri(uri)
        .setOldController(getController())
        .setControllerListener(new BaseControllerListener<ImageInfo>() {
          @Override
          public void onFinalImageSet(String id, ImageInfo imageInfo, android.graphics.drawable.Animatable animatable) {
            if (imageInfo != null) {
              onImageLoaded(imageInfo.getWidth(), imageInfo.getHeight());
            }
          }
        })
        .build());
  }

  /** The loaded image's size; the image is shown unzoomed. */
  public void onImageLoaded(int width, int height) {
    getAttacher().update(width, height);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int saveCount = canvas.save();
    canvas.concat(getAttacher().getDisplayMatrix());
    super.onDraw(canvas);
    canvas.restoreToCount(saveCount);
  }
}
