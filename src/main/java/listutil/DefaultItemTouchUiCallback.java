/*
 * Default drag visuals for RecyclerView items: while a drag is active, the dragged view is lifted
 * above its siblings and moved by the drag offset, and clearView undoes both. onDraw stores the
 * view's original elevation in a view tag the first time it runs during an active drag, and that
 * tag is the only state it shares with clearView, which restores the elevation from it and then
 * removes it.
 */
package listutil;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;

import androidx.core.view.ViewCompat;

/**
 * 默认的交互效果实现 ，拖动时增加高度
 */
public class DefaultItemTouchUiCallback implements ItemTouchUiCallback {

    /**
     * One shared instance is enough because all per-view state lives in view tags.
     */
    public static final ItemTouchUiCallback INSTANCE = new DefaultItemTouchUiCallback();

    @Override
    public void clearView(View view) {
        final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag != null && tag instanceof Float) {
            ViewCompat.setElevation(view, (Float) tag);
        }
        // Removing the tag lets the next drag capture the then-current elevation afresh.
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    @Override
    public void onSelected(View view) {
    }

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (isCurrentlyActive) {
            Object originalElevation = view
                    .getTag(R.id.item_touch_helper_previous_elevation);
            // The tag also marks the view as already lifted, so elevation is raised once per drag
            // and does not climb on every frame.
            if (originalElevation == null) {
                originalElevation = ViewCompat.getElevation(view);
                // One unit above the highest sibling. Example: siblings at 0 and 4 give 5.
                float newElevation = 1f + findMaxElevation(recyclerView, view);
                ViewCompat.setElevation(view, newElevation);
                view
                        .setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    /**
     * Scans only attached children and skips the dragged view itself; returns 0 when there are no
     * others.
     */
    public static float findMaxElevation(RecyclerView recyclerView, View itemView) {
        final int childCount = recyclerView.getChildCount();
        float max = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child == itemView) {
                continue;
            }
            final float elevation = ViewCompat.getElevation(child);
            if (elevation > max) {
                max = elevation;
            }
        }
        return max;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {

    }
}
