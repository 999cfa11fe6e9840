/*
 * Single-method hook that CanvasWrapper runs after each draw call it performs.
 */
package app.canvas;

public interface DrawCallback {

    public abstract void run();

}
