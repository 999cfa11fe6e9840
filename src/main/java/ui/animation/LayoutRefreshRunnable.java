/*
 * Makes a held LayoutManager lay out again, with simple item animations enabled for that pass.
 */
package ui.animation;

import androidx.recyclerview.widget.RecyclerView;

    public final class LayoutRefreshRunnable implements Runnable {
        public final RecyclerView.LayoutManager layoutManager;

        public LayoutRefreshRunnable(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void run() {
            RecyclerView.LayoutManager layoutManager = this.layoutManager;
            layoutManager.requestLayout();
            // This comes after requestLayout so the animation flag applies to the layout pass just
            // requested.
            layoutManager.requestSimpleAnimationsInNextLayout();
        }
    }
