package com.velbeno.image.fresco.wrapper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.image.callercontext.CallerContext;

import app.image.callback.CompletedRunnable;
import app.image.callback.FailureRunnable;
import app.image.callback.ProgressRunnable;
import app.context.AppContextHolder;

/**
 * Loads an image through Fresco's pipeline, without a view, and tells the callback on the main
 * thread: the drawable when it arrives, the progress while it loads, and failures to callbacks
 * that want them (ErrorAwareImageCallback).
 */
public final class ImagePipelineHelper {

  /** The callback a running load reports to; progress reads it when it runs. */
  public static final class CallbackHolder {
    public ImageCallback callback;

    public CallbackHolder(ImageCallback callback) {
      this.callback = callback;
    }
  }

  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private ImagePipelineHelper() {}

  /** Loads the image the request names and reports it to the callback. */
  public static void fetchImage(ImageRequest request, ImageCallback callback, CallerContext callerContext) {
    final CallbackHolder holder = new CallbackHolder(callback);
    DataSource<CloseableReference<CloseableImage>> dataSource =
        Fresco.getImagePipeline().fetchDecodedImage(request, callerContext);
    dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
      @Override
      protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> source) {
        if (!source.isFinished()) {
          return;
        }
        CloseableReference<CloseableImage> result = source.getResult();
        BitmapDrawable drawable = null;
        try {
          if (result != null && result.get() instanceof CloseableBitmap) {
            Bitmap bitmap = ((CloseableBitmap) result.get()).getUnderlyingBitmap();
            if (bitmap != null) {
              Bitmap copy = bitmap.copy(bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig(), false);
              drawable = new BitmapDrawable(AppContextHolder.getContext().getResources(), copy);
            }
          }
        } finally {
          CloseableReference.closeSafely(result);
        }
        MAIN.post(new CompletedRunnable(holder.callback, drawable));
      }

      @Override
      protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
        MAIN.post(new FailureRunnable(holder.callback, source.getFailureCause()));
      }

      @Override
      public void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> source) {
        MAIN.post(new ProgressRunnable(holder, source));
      }
    }, CallerThreadExecutor.getInstance());
  }
}
