/*
 * Renderer that does nothing: every setter returns itself for chaining, prepare and destroy are
 * empty, and draw leaves the canvas untouched. It satisfies the BlurRenderer contract with no
 * blurring at all.
 */
package blur2;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class NoopBlurRenderer implements BlurRenderer {

  @Override
  public BlurOptions setEnabled(boolean enabled) {
    return this;
  }

  @Override
  public void prepare() {
    // Do nothing
  }

  @Override
  public BlurOptions setBlurRadius(float radius) {
    return this;
  }

  @Override
  public BlurOptions setOverlayColor(int overlayColor) {
    return this;
  }

  @Override
  public void destroy() {
    // Do nothing
  }

  /**
   * Reports success even though nothing is drawn.
   */
  @Override
  public boolean draw(Canvas canvas) {
    return true;
  }

  @Override
  public BlurOptions setAutoUpdate(boolean autoUpdate) {
    return this;
  }

  @Override
  public BlurOptions setBackground(Drawable drawable) {
    return this;
  }
}
