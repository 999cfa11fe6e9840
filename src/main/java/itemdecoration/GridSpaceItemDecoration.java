/*
 * Sets item offsets so the cells of a spanCount-column grid get equal gaps; includeEdge is public
 * and is read on every offset call.
 */
package itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of the given size between the cells of a grid of spanCount columns; with includeEdge
 * the grid's outer edges get the gap too.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;
    public boolean includeEdge;

    public GridSpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Assumes every item spans one column and that positions fill rows left to right.
        int column = position % spanCount;
        if (includeEdge) {
            // With space 12 and spanCount 3, columns get left/right 12/4, 8/8 and 4/12, so each
            // inner gap is 4+8=12.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            if (position < spanCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else {
            // With space 12 and spanCount 3, columns get left/right 0/8, 4/4 and 8/0; the first
            // row gets no top.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
    }
}
