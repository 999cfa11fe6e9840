/*
 * Callback reporting a new range as its start and end values.
 */
package post.widget.popup;

public interface RangeChangeListener {
    void onRangeChanged(int start, int end);
}
