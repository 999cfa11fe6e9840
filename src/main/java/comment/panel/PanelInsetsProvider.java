/*
 * Supplies panel bar and height metrics. EMPTY is a stateful default: its bar height is always -1,
 * its default height is 80, and its cached height starts at -1 until set once.
 */
package comment.panel;

import android.app.Activity;
import android.graphics.Rect;

public interface PanelInsetsProvider {
    PanelInsetsProvider EMPTY = new PanelInsetsProvider() {
        public int cachedHeight = -1;

        @Override
        public int getCachedHeight() {
            return this.cachedHeight;
        }

        @Override
        public int getBarHeight(Activity activity) {
            return -1;
        }

        @Override
        public void cacheHeight(int height) {
            // Write-once: only the first positive height is kept. For example, cacheHeight(0) is
            // ignored, cacheHeight(300) stores 300, and a later cacheHeight(500) is ignored.
            if (this.cachedHeight == -1 && height > 0) {
                this.cachedHeight = height;
            }
        }

        @Override
        public int getDefaultHeight() {
            return 80;
        }

        @Override
        @androidx.annotation.NonNull
        public Rect getEmptyRect() {
            // A new zero rect is built on each call, so a caller that changes it affects no one
            // else.
            return new Rect(0, 0, 0, 0);
        }
    };

    void cacheHeight(int height);

    int getBarHeight(Activity activity);

    @androidx.annotation.NonNull
    Rect getEmptyRect();

    int getCachedHeight();

    int getDefaultHeight();
}
