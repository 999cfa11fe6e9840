package listutil;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于适配 RecyclerView 的交互效果
 */
public interface ItemTouchUiCallback {

    /**
     * Restores the view once interaction with it ends.
     */
    void clearView(View view);

    /**
     * Called when the view is picked up.
     */
    void onSelected(View view);

    /**
     * 拖动时绘制 item
     *
     * @param dX                   drag x offset
     * @param dY                   drag y offset
     */
    void onDraw(Canvas c, RecyclerView recyclerView,
                      View view, float dX, float dY,
                      int actionState, boolean isCurrentlyActive);

    /**
     * Takes the same arguments as onDraw; the default implementation draws nothing here.
     */
    void onDrawOver(Canvas c, RecyclerView recyclerView,
                         View view, float dX, float dY,
                         int actionState, boolean isCurrentlyActive);
}
