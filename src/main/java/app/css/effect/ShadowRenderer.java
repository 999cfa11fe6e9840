/*
 * Declares drawing a foreground and its shadow at an x, y position onto a Canvas.
 */
package app.css.effect;

import android.graphics.Canvas;

import org.jetbrains.annotations.NotNull;

public interface ShadowRenderer {
    void drawForeground(int x, int y, @NotNull Canvas canvas);

    void drawShadow(int x, int y, @NotNull Canvas canvas);
}
