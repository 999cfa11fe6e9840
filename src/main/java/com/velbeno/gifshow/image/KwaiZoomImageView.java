package com.velbeno.gifshow.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.velbeno.image.callercontext.CallerContext;

import app.image.listener.ImageListener;

import zoom.ZoomAttacher;

/**
 * A Fresco image view that can be zoomed and panned: it draws its image through its attacher's
 * matrix, and tells onImageLoaded the size of each image it loads.
 */
public class KwaiZoomImageView extends KwaiBindableImageView {
  private ZoomAttacher attacher;
  private boolean autoSetMinScale;
  private GestureDetector gestureDetector;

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
    if (autoSetMinScale) {
      // The image as first shown (fitted to the view) is the smallest it zooms out to.
      getAttacher().setMinimumScale(getAttacher().getScale());
    }
  }

  /** Whether each loaded image's fitted size becomes the minimum scale. */
  public void setAutoSetMinScale(boolean autoSetMinScale) {
    this.autoSetMinScale = autoSetMinScale;
  }

  /** Taps on the view go to the listener (double taps, and single taps once confirmed). */
  public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
    if (gestureDetector == null) {
      gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener());
    }
    gestureDetector.setOnDoubleTapListener(listener);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
      return true;
    }
    return super.onTouchEvent(event) || gestureDetector != null;
  }

  /**
   * Loads the uri decoded for at most width x height; the listener hears how the load goes and the
   * decoded size goes to onImageLoaded.
   */
  public void bindUri(Uri uri, int width, int height, ImageListener<Object> listener,
      CallerContext callerContext) {
    ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(uri);
    if (width > 0 && height > 0) {
      request.setResizeOptions(new ResizeOptions(width, height));
    }
    setController(Fresco.newDraweeControllerBuilder()
        .setImageRequest(request.build())
        .setCallerContext(callerContext)
        .setOldController(getController())
        .setControllerListener(new BaseControllerListener<ImageInfo>() {
          @Override
          public void onSubmit(String id, Object context) {
            listener.onSubmit(id, context);
          }

          @Override
          public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            if (imageInfo != null) {
              onImageLoaded(imageInfo.getWidth(), imageInfo.getHeight());
            }
            listener.onFinalImageSet(id, imageInfo, animatable);
          }

          @Override
          public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
            listener.onIntermediateImageSet(id, imageInfo);
          }

          @Override
          public void onIntermediateImageFailed(String id, Throwable throwable) {
            listener.onIntermediateImageFailed(id, throwable);
          }

          @Override
          public void onFailure(String id, Throwable throwable) {
            listener.onFailure(id, throwable);
          }

          @Override
          public void onRelease(String id) {
            listener.onRelease(id);
          }
        })
        .build());
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int saveCount = canvas.save();
    canvas.concat(getAttacher().getDisplayMatrix());
    super.onDraw(canvas);
    canvas.restoreToCount(saveCount);
  }
}
