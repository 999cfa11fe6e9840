package popup.dialog;

/**
 * Provides a width, a height and an aspect ratio.
 */
public interface Sizeable {

  int getWidth();

  int getHeight();

  /**
   * Nothing here ties this to getWidth and getHeight.
   */
  float getAspectRatio();
}
