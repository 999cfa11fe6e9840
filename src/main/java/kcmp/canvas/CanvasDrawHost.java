/*
 * A draw scope that can also ask to be redrawn.
 */
package kcmp.canvas;

public interface CanvasDrawHost extends DrawScope {

    void requestRedraw();
}
