/*
 * Runs after the banner container is laid out. It sets the container height from the container's
 * current width and the reported height-to-width ratio, then reports success through the banner
 * callback, first with onRenderSuccess and then with status SUCCESS.
 */
package app.zalnedex;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Ref;

public final class BannerRenderRunnable
  implements Runnable
{
  public final Ref.IntRef heightRef;
  public final ZalnedexBanner owner;
  public final Ref.IntRef widthRef;
  
  public BannerRenderRunnable(ZalnedexBanner owner, Ref.IntRef heightRef, Ref.IntRef widthRef)
  {
    this.owner = owner;
    this.heightRef = heightRef;
    this.widthRef = widthRef;
  }
  
  @Override
  public final void run()
  {
    // Scale the container height to the aspect ratio reported by the render callback.
    double ratio = (double) this.heightRef.element / this.widthRef.element;
    FrameLayout container = this.owner.container;
    // For example, a reported width 400 and height 300 give a ratio of 0.75, so a container 1080
    // wide gets height 810. The cast truncates any fraction, and a missing container gives 0.
    int height = container == null ? 0 : (int) (container.getWidth() * ratio);
    FrameLayout target = this.owner.container;
    if (target != null)
    {
      ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
      if (layoutParams != null)
      {
        layoutParams.height = height;
      }
      target.setLayoutParams(layoutParams);
    }
    BannerActionListener callback = this.owner.getCallback();
    if (callback != null) {
      callback.onRenderSuccess();
    }
    BannerActionListener statusCallback = this.owner.getCallback();
    if (statusCallback != null) {
      statusCallback.onStatus("SUCCESS");
    }
  }
}
