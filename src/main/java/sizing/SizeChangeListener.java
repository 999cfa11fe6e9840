package sizing;

/**
 * Listens to size changes.
 */
public interface SizeChangeListener {
    /**
     * Receives the new width and height after a change.
     */
    void onSizeChanged(int width, int height);
}
