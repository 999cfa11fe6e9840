/*
 * A single callback that reports a new width and height as ints.
 */
package app.motion;

public interface SizeListener {
  void onSizeChanged(int width, int height);
}
