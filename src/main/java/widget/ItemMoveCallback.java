/*
 * Lets a RecyclerView list decide which positions can be dragged and handle item moves.
 */
package widget;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemMoveCallback {
    boolean onItemMove(int fromPosition, int toPosition);

    boolean canDrag(RecyclerView.LayoutManager layoutManager, int position);
}
