/*
 * Mutable x/y pair of floats that both start at zero, with a setter for each.
 */
package flexlayout;

public final class FlexOffset {
  public float x;
  public float y;

  public final void setY(float y) {
    this.y = y;
  }

  public final void setX(float x) {
    this.x = x;
  }
}
