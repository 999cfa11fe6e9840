/*
 * Handles calls from the banner's script view by method name. A URL click reports the
 * autoHidePanelWhenClicked flag to the banner callback. A render callback checks the reported size
 * and error, then either inflates the banner container, adds the script view to it and posts a
 * BannerRenderRunnable to size it, or reports render failure. Null or unknown method names do
 * nothing, and every call returns null.
 */
package app.zalnedex;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.kwai.kling.R;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import zd1.TkJsCallback;
import zd1.TkView;

import kotlin.jvm.internal.Ref;

public final class BannerJsHandler
  implements TkJsCallback
{
  public final ZalnedexBanner banner;
  
  public BannerJsHandler(ZalnedexBanner banner)
  {
    this.banner = banner;
  }
  
  @Override
  @Nullable
  public Object handleTkCallback(@Nullable String method, @Nullable String params)
  {
    if (method != null)
    {
      // The hash comparison only narrows the choice; the equals call on each branch decides which
      // method name matched.
      int hashCode = method.hashCode();
      // Stays false when the click params lack the key or are not valid JSON, because getBoolean
      // throws in both cases.
      boolean autoHide = false;
      if (hashCode != 152334630)
      {
        if (hashCode == 1269995194 && method.equals("zalnedex.topbanner.onActionUrlClick"))
        {
          ZalnedexBanner banner = this.banner;
          // A click with null params notifies nobody.
          if (params != null)
          {
            try
            {
              autoHide = new JSONObject(params).getBoolean("autoHidePanelWhenClicked");
            }
            catch (JSONException e)
            {
              e.printStackTrace();
            }
            BannerActionListener callback = banner.callback;
            if (callback != null) {
              callback.onUrlClick(autoHide);
            }
          }
        }
      }
      else if (method.equals("zalnedex.topbanner.onRenderCallBack"))
      {
        ZalnedexBanner banner = this.banner;
        if (params != null)
        {
          // The holders start at 0, so a missing width or height, or a parse failure before it is
          // read, fails the positive-size check below.
          Ref.IntRef widthRef = new Ref.IntRef();
          widthRef.element = 0;
          Ref.IntRef heightRef = new Ref.IntRef();
          heightRef.element = 0;
          String error;
          try
          {
            JSONObject object = new JSONObject(params);
            if (object.has("width")) {
              widthRef.element = object.getInt("width");
            }
            if (object.has("height")) {
              heightRef.element = object.getInt("height");
            }
            if (object.has("error")) {
              error = object.getString("error");
            } else {
              error = null;
            }
          }
          catch (JSONException e)
          {
            e.printStackTrace();
            error = null;
          }
          TkView tkView = banner.tkView;
          // Success needs the script view, a width and height both above zero, and a null or empty
          // error. For example, width 0 or error "timeout" takes the failure branch.
          if ((tkView != null ? tkView.getView() : null) != null && widthRef.element > 0 && heightRef.element > 0
              && (error == null || error.length() == 0))
          {
            // The stub is inflated with a fixed layout resource, and the inner forward_banner
            // frame becomes the container. If the stub or the frame is not found, container
            // becomes null and no runnable is posted, so neither a success nor a failure callback
            // follows.
            ViewStub stub = (ViewStub) banner.view.findViewById(R.id.forward_banner);
            FrameLayout layout;
            if (stub != null)
            {
              stub.setLayoutResource(2131559419);
              View inflated = stub.inflate();
              if (inflated != null) {
                layout = (FrameLayout) inflated.findViewById(R.id.forward_banner);
              } else {
                layout = null;
              }
            }
            else
            {
              layout = null;
            }
            banner.container = layout;
            if (layout != null)
            {
              TkView bannerView = banner.tkView;
              layout.addView(bannerView != null ? bannerView.getView() : null);
            }
            FrameLayout container = banner.container;
            if (container != null) {
              // Posting defers sizing until the container has been laid out and has a width to
              // scale from.
              container.post(new BannerRenderRunnable(banner, heightRef, widthRef));
            }
          }
          else
          {
            // Failure is reported as onRenderFail and then as status FAIL; the callback field is
            // read again before the second call.
            BannerActionListener callback = banner.callback;
            if (callback != null) {
              callback.onRenderFail();
            }
            BannerActionListener statusCallback = banner.callback;
            if (statusCallback != null) {
              statusCallback.onStatus("FAIL");
            }
          }
        }
      }
    }
    return null;
  }
}
