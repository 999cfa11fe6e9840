/*
 * Receives scroll positions with an optional timestamp, and a notice when scrolling ends.
 */
package app.nestedscroll;

import org.jetbrains.annotations.Nullable;

public interface ScrollListener {
    void onScroll(int x, int y, @Nullable Long timestamp);

    void onScrollEnd();
}
