/*
 * Turns the poster script view's render callback into a bitmap result. It parses the reported
 * width, height and error, and passes the parsed JSON to the painter's attachStatistics. When the
 * view exists with a positive size and no error, it places the view in an inflated frame measured
 * to exactly that size, then 20 ms later draws the frame into an ARGB_8888 bitmap and emits it
 * through the ResultEmitter. Any other render outcome emits a RuntimeException carrying the
 * template id, view key and error, and is logged through ShareLogger.
 */
package app.zalnedex;

import util.MainThreadRunner;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import fe1.PosterModel;

import app.share.ShareLogger;

import mh2.ResultEmitter;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import app.poster.ViewBitmapProvider;

import zd1.TkJsCallback;
import zd1.TkView;

import kotlin.jvm.internal.Ref;

public final class PosterJsHandler
  implements TkJsCallback
{
  public final ResultEmitter resultCallback;
  public final TkPosterPainter poster;
  public final PosterModel templateCallback;
  
  public PosterJsHandler(TkPosterPainter poster, PosterModel templateCallback, ResultEmitter resultCallback)
  {
    this.poster = poster;
    this.templateCallback = templateCallback;
    this.resultCallback = resultCallback;
  }
  
  @Override
  @Nullable
  public Object handleTkCallback(@Nullable String method, @Nullable String params)
  {
    // Other method names, and a render callback with null params, are ignored and emit nothing.
    if (method != null && method.hashCode() == -520924420 && method.equals("zalnedex.poster.onRenderCallBack") && params != null)
    {
      // The error sits in a holder so the delayed runnable can read the value assigned inside the
      // try block.
      final Ref.ObjectRef<String> errorRef = new Ref.ObjectRef<>();
      errorRef.element = null;
      int width = 0;
      int height = 0;
      try
      {
        JSONObject object = new JSONObject(params);
        if (object.has("width")) {
          width = object.getInt("width");
        }
        if (object.has("height")) {
          height = object.getInt("height");
        }
        if (object.has("error")) {
          errorRef.element = object.getString("error");
        }
        // Statistics are attached only when parsing reaches this point; a JSON error skips them
        // and keeps whatever size was read before it.
        this.poster.attachStatistics(this.templateCallback, object);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
        ShareLogger.logError$default(ShareLogger.INSTANCE, null,
            "getTkPosterView tk callback template id:" + this.poster.templateId + " view key:" + this.poster.viewKey + " json error", e, 1,
            null);
      }
      TkView holder = this.poster.tkHolder;
      View view;
      if (holder != null) {
        view = holder.getView();
      } else {
        view = null;
      }
      // For example, width 720, height 1280 and no error proceed; a zero size, a missing view or a
      // non-empty error falls through to the error below.
      if (view != null && width > 0 && height > 0)
      {
        CharSequence error = errorRef.element;
        if (error == null || error.length() == 0)
        {
          Context context = this.poster.context;
          View inflated = LayoutInflater.from(context).inflate(2131559420, null);
          // A root that is not a FrameLayout leaves layout null, which later yields a null bitmap
          // and an error result.
          final FrameLayout layout = inflated instanceof FrameLayout ? (FrameLayout) inflated : null;
          if (layout != null) {
            // Measuring with EXACTLY fixes the frame at the reported size, for example 720 by
            // 1280, and those measured values then size the bitmap.
            layout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
          }
          if (layout != null) {
            layout.addView(view);
          }
          // Bitmap creation is deferred by 20 ms through MainThreadRunner, so the result is
          // emitted from that task rather than from this call.
          MainThreadRunner.postDelayed(new Runnable()
          {
            @Override
            public final void run()
            {
              Bitmap bitmap;
              if (layout != null)
              {
                TkPosterPainter painter = PosterJsHandler.this.poster;
                int measuredWidth = layout.getMeasuredWidth();
                int measuredHeight = layout.getMeasuredHeight();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                bitmap = ViewBitmapProvider.DefaultImpls.createBitmap(painter, layout, measuredWidth, measuredHeight, config);
              }
              else
              {
                bitmap = null;
              }
              if (bitmap != null)
              {
                PosterJsHandler.this.resultCallback.onSuccess(bitmap);
              }
              else
              {
                RuntimeException bitmapError = new RuntimeException("getTkPosterView tk callback template id:"
                    + PosterJsHandler.this.poster.templateId + " view key:" + PosterJsHandler.this.poster.viewKey
                    + " error:" + errorRef.element + " bitmap is null");
                ShareLogger.logError$default(ShareLogger.INSTANCE, null,
                    "getTkPosterView tk callback template id:" + PosterJsHandler.this.poster.templateId + " view key:"
                    + PosterJsHandler.this.poster.viewKey + " make tk view bitmap is null", bitmapError, 1, null);
                PosterJsHandler.this.resultCallback.onError(bitmapError);
              }
            }
          }, 20);
          // Returning here keeps the error path below from also firing once the delayed task has
          // been scheduled.
          return null;
        }
      }
      RuntimeException renderError = new RuntimeException("getTkPosterView tk callback template id:" + this.poster.templateId
          + " view key:" + this.poster.viewKey + " error:" + errorRef.element);
      // The error is emitted before it is logged, and the log message adds the view presence, size
      // and error.
      this.resultCallback.onError(renderError);
      ShareLogger.logError$default(ShareLogger.INSTANCE, null,
          "getTkPosterView tk callback template id:" + this.poster.templateId + " view key:" + this.poster.viewKey
          + " make tk view bitmap error view is not null:" + (view != null) + " width:" + width + " height:" + height
          + " error:" + errorRef.element, renderError, 1, null);
    }
    return null;
  }
}
