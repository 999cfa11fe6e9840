/*
 * Mutable rectangle of four float edges that converts to a LayoutInfo, passing left, top, right
 * and bottom in that order. Only left and top have setters, so right and bottom are changed
 * through the public fields or set in the constructor.
 */
package flexlayout;

import com.kwai.kcmp.core.layout.LayoutInfo;

import org.jetbrains.annotations.NotNull;

public final class FlexBounds {
  public float left;
  public float top;
  public float right;
  public float bottom;

  public final float getBottom() {
    return this.bottom;
  }

  public final float getRight() {
    return this.right;
  }

  public final float getLeft() {
    return this.left;
  }

  public final float getTop() {
    return this.top;
  }

  @NotNull
  public final LayoutInfo toRect() {
    return new LayoutInfo(this.left, this.top, this.right, this.bottom);
  }

  public final void setLeft(float left) {
    this.left = left;
  }

  public final void setTop(float top) {
    this.top = top;
  }

  public FlexBounds(float left, float top, float right, float bottom) {
    super();
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }
}
