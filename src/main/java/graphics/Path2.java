package graphics;

/** A drawable path as the canvas draw scopes take it; app.canvas2.CanvasPath is the one they replay. */
public interface Path2 {
}
