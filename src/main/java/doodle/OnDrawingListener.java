package doodle;

/** Told when a stroke on the doodle view starts (true) and when it is finished (false). */
public interface OnDrawingListener {
    void onDrawingStateChanged(boolean isDrawing);
}
