package homeitem;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velbeno.gifshow.entity.QPhoto;

import pageconfig.RecyclerPageConfig;

/**
 * Sizes the home grid's cells: a column's width, and the photo's height at that width (square
 * where the photo gives no size); each height is kept in ItemHeightCache.
 */
public class ItemLayoutHelper {
    private final RecyclerView recyclerView;
    private final RecyclerPageConfig<?> adapter;

    public ItemLayoutHelper(RecyclerView recyclerView, RecyclerPageConfig<?> adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    public int getColumnWidth() {
        int spanCount = recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager
                ? ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getSpanCount() : 1;
        int width = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        return Math.max(width, 0) / spanCount;
    }

    /** The height of the cell at the position, kept in the cache. */
    public int getItemHeight(int position) {
        Object item = adapter.getItem(position);
        int width = getColumnWidth();
        int height = width;
        if (item instanceof QPhoto && ((QPhoto) item).getWidth() > 0 && ((QPhoto) item).getHeight() > 0) {
            height = width * ((QPhoto) item).getHeight() / ((QPhoto) item).getWidth();
        }
        ItemHeightCache.HEIGHTS.put(position, height);
        return height;
    }
}
