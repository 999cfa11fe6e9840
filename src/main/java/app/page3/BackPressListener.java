/*
 * Single hook for back presses that answers its caller with a boolean.
 */
package app.page3;

public interface BackPressListener {
    boolean onBackPressed();
}
