/*
 * Runnable that computes fit and fill zoom scales for a ValmeDexZoomImageView2 from the view's
 * current size and the image size, then calls updateScale. It reads the view size when it runs, so
 * it gives useful values only after the view has been laid out.
 */
package app.valmedex.ui;

import com.velbeno.gifshow.valmedex.view.ValmeDexZoomImageView2;

public final class ZoomImageLayoutTask implements Runnable {
  public final ValmeDexZoomImageView2 view;
  public final int imageWidth;
  public final int imageHeight;

  public ZoomImageLayoutTask(ValmeDexZoomImageView2 valmeDexZoomImageView2, int imageWidth, int imageHeight) {
    this.view = valmeDexZoomImageView2;
    this.imageWidth = imageWidth;
    this.imageHeight = imageHeight;
  }

  @Override
  public final void run() {
    ValmeDexZoomImageView2 view = this.view;
    int imageWidth = this.imageWidth;
    int imageHeight = this.imageHeight;
    int width = view.getWidth();
    int height = view.getHeight();
    // For a landscape image, fit is fixed at 1 and fill scales by height. For example, view height
    // 1000 and image height 500 give a fill of 2.
    if (imageWidth > imageHeight) {
      view.fitScale = 1.0f;
      view.fillScale = (float) height / imageHeight;
    } else {
      float imageW = imageWidth;
      float imageH = imageHeight;
      float viewW = width;
      float viewH = height;
      // Compare aspect ratios to decide which side fits and which fills
      if (imageW / imageH < viewW / viewH) {
        // Example: a 500x1000 image in a 1000x1000 view gives 0.5 < 1, so fit is 1.0 by height and
        // fill is 2.0 by width.
        view.fitScale = viewH / imageH;
        view.fillScale = viewW / imageW;
      } else {
        view.fitScale = viewW / imageW;
        view.fillScale = viewH / imageH;
      }
    }
    view.updateScale();
  }
}
