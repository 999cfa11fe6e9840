/*
 * Receives creation and error events for the banner's script view. On creation it stores the view
 * in the banner and sends it the JSON from buildInitData. An exception there, like a view error,
 * is reported as onRenderFail followed by status FAIL.
 */
package app.zalnedex;

import ae1.TkViewCallback;

import org.jetbrains.annotations.NotNull;

import zd1.TkView;

public final class BannerViewCallback
  implements TkViewCallback
{
  public final ZalnedexBanner banner;
  
  public BannerViewCallback(ZalnedexBanner banner)
  {
    this.banner = banner;
  }
  
  @Override
  public void onViewCreated(@NotNull TkView view)
  {
    try
    {
      ZalnedexBanner banner = this.banner;
      // The view is stored before data is sent, so BannerJsHandler can find it on the banner when
      // the render callback arrives.
      banner.tkView = view;
      if (view != null)
      {
        String initData = banner.buildInitData();
        int flag = app.startup2.TkDebug.flag;
        view.sendData(initData);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      BannerActionListener callback = this.banner.getCallback();
      if (callback != null) {
        callback.onRenderFail();
      }
      BannerActionListener statusCallback = this.banner.getCallback();
      if (statusCallback != null) {
        statusCallback.onStatus("FAIL");
      }
    }
  }
  
  @Override
  public void onViewError(int errorCode)
  {
    BannerActionListener callback = this.banner.getCallback();
    if (callback != null) {
      callback.onRenderFail();
    }
    BannerActionListener statusCallback = this.banner.getCallback();
    if (statusCallback != null) {
      statusCallback.onStatus("FAIL");
    }
  }
}
