package backpress;

/**
 * A part of a screen that may take the back key before the screen does.
 */
public interface BackPressable {
  /** Returns true when the back press was handled here. */
  boolean onBackPressed();
}
