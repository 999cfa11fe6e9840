/*
 * Contract for a bubble that reports its offset and its enabled and showing states, and can hide
 * itself.
 */
package app.valmedex.ui;

public interface BubbleController {
    int getOffset();

    void hide();

    boolean isEnabled();

    boolean isShowing();
}
