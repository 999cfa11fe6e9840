/*
 * Receives creation and error events for the poster's script view. On creation it stores the view
 * as the painter's tkHolder, which PosterJsHandler later reads, then logs the init data and sends
 * it. An exception there, or a view error, is logged and emitted as a RuntimeException through the
 * ResultEmitter.
 */
package app.zalnedex;

import ae1.TkViewCallback;

import app.share.ShareLogger;

import mh2.ResultEmitter;

import org.jetbrains.annotations.NotNull;

import zd1.TkView;

public final class PosterViewCallback
  implements TkViewCallback
{
  public final ResultEmitter resultCallback;
  public final TkPosterPainter poster;
  
  public PosterViewCallback(TkPosterPainter poster, ResultEmitter resultCallback)
  {
    this.poster = poster;
    this.resultCallback = resultCallback;
  }
  
  @Override
  public void onViewCreated(@NotNull TkView view)
  {
    try
    {
      TkPosterPainter poster = this.poster;
      poster.tkHolder = view;
      if (view != null)
      {
        String initData = poster.getInitData();
        ShareLogger.logInfo$default(ShareLogger.INSTANCE, null, "getTkPosterView onViewCreated panneldata is " + initData, 1, null);
        view.sendData(initData);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      ShareLogger.logError$default(ShareLogger.INSTANCE, null, "getTkPosterView onViewCreated error callback trycatch ", e, 1, null);
      // The caught exception is kept as the cause and its message is appended, so the emitted
      // error carries both.
      RuntimeException error = new RuntimeException("getTkPosterView onViewCreated error callback trycatch:" + e.getMessage() + " ", e);
      this.resultCallback.onError(error);
    }
  }
  
  @Override
  public void onViewError(int errorCode)
  {
    ShareLogger.logError$default(ShareLogger.INSTANCE, null, "getTkPosterView onViewError callback errorCode:" + errorCode, null, 5, null);
    RuntimeException error = new RuntimeException("getTkPosterView onViewError callback errorCode:" + errorCode);
    this.resultCallback.onError(error);
  }
}
