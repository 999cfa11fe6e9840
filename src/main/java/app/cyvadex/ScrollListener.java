/*
 * Callback taking a scroll distance and the total it is measured against.
 */
package app.cyvadex;

public interface ScrollListener {
    void onScroll(int distance, int total);
}
