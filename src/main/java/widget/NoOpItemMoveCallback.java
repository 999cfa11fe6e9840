/*
 * Default ItemMoveCallback that allows dragging at every position but reports every move as not
 * handled by returning false.
 */
package widget;

import androidx.recyclerview.widget.RecyclerView;

public class NoOpItemMoveCallback implements ItemMoveCallback {
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return false;
    }

    @Override
    public boolean canDrag(RecyclerView.LayoutManager layoutManager, int position) {
        return true;
    }
}
