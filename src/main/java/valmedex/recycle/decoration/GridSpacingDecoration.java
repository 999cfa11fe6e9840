/*
 * Computes per-item offsets for a grid RecyclerView so that data items get equal content widths,
 * with edge spacing at both sides and horizontal gaps between columns. Header and footer
 * positions, judged by the adapter's header and data counts, get zero offsets. For data items the
 * column comes from the data index or, when the layout manager is a GridLayoutManager, from its
 * span size lookup. Items spanning several columns lose their side offsets, and items in the first
 * row may get an extra top spacing.
 */
package valmedex.recycle.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewAdapter;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.jvm.internal.Intrinsics;

import listitem.ItemModel;

/**
 * Grid布局，Item之间左右间距，绘制在Item上下左右边缘
 *
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Supplies the header count, the data count and the item models whose span sizes steer the
     * offsets.
     */
    public final ValmeDexRecycleViewAdapter<?> adapter;
    public final ValmeDexRecycleViewModel.GridLayoutConfig model;

    public GridSpacingDecoration(
            ValmeDexRecycleViewAdapter<?> adapter,
            ValmeDexRecycleViewModel.GridLayoutConfig model
    ) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // When the patch proxy returns true, the method returns at once without writing outRect.
        if (PatchProxy.applyVoidFourRefs(outRect, view, parent, state, this, GridSpacingDecoration.class, "1")) return;
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        int position = parent.getChildViewHolder(view).getBindingAdapterPosition();

        if (position < adapter.getHeaderCount()) { // leader

            outRect.left = 0;
            outRect.top = 0;
            outRect.bottom = 0;
            outRect.right = 0;

        } else if (position >= adapter.getHeaderCount() + adapter.getDataCount()) { // tailers

            outRect.left = 0;
            outRect.top = 0;
            outRect.bottom = 0;
            outRect.right = 0;

        } else {
            // 设置Item左右间距
            if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
                // By default the column is the data index modulo spanCount. It is replaced by the
                // lookup's span index only when the item is non-null and the manager is a
                // GridLayoutManager; that index accounts for multi-span items.
                int column = (position - adapter.getHeaderCount()) % model.getSpanCount(); // 列号
                if (adapter.getItem(position - adapter.getHeaderCount()) != null) {
                    ValmeDexRecycleViewModel.GridLayoutConfig model = this.model;
                    RecyclerView.LayoutManager manager = parent.getLayoutManager();
                    GridLayoutManager gridLayoutManager = null;
                    if (manager instanceof GridLayoutManager) {
                        gridLayoutManager = (GridLayoutManager) manager;
                    }
                    if (gridLayoutManager != null) {
                        column = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, model.getSpanCount());
                    }
                }
                // 总占用宽度
                int fullWidth = parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
                // 每一列占用宽度
                int columnWidth = fullWidth / model.getSpanCount();
                // 列偏移量
                int columnOffset = column * columnWidth;
                // 每一列宽度扣除去空间，剩余的实际可以放置的Item元素
                int contentWidth = (fullWidth - model.getEdgeSpacing() * 2 - model.getHorizontalSpacing() * (model.getSpanCount() - 1)) / model.getSpanCount();
                // Item实际位置，Item左间隙 + Item列间隙
                int contentOffset = model.getEdgeSpacing() + column * contentWidth + column * model.getHorizontalSpacing();

                // Worked example with width 1000, 3 spans, edge 20 and horizontal 10: columnWidth
                // is 333 and contentWidth is 313. Column 0 gets left 20 and right 0, column 1 gets
                // left 10 and right 10, and column 2 gets left 0 and right 20, so each item keeps
                // 313 of its 333 slot.
                outRect.left = contentOffset - columnOffset;
                outRect.right = columnOffset + columnWidth - (contentWidth + contentOffset);

                // 跨多列的Item不设左右间距
                ItemModel itemModel = adapter.getItem(position - adapter.getHeaderCount());
                if (itemModel != null) {
                    // Items spanning more than one column get no side offsets, overriding the
                    // values computed above.
                    if (itemModel.itemSpanSize() > 1) {
                        outRect.left = 0;
                        outRect.right = 0;
                    }
                }
            }

            // 设置Item上下间距
            outRect.top = model.getVerticalSpacing() / 2;
            outRect.bottom = model.getVerticalSpacing() / 2;

            // 第一行顶部间距置零
            if (position >= adapter.getHeaderCount() && position < adapter.getHeaderCount() + model.getSpanCount()) {
                // The first spanCount data positions start with zero top; the block below may
                // raise it to topSpacing.
                outRect.top = 0;
            } else if (position >= adapter.getHeaderCount() + adapter.getDataCount()) {
                outRect.bottom = 0;
            }

            // 第一行Item顶部添加间距
            if (position - adapter.getHeaderCount() < model.getSpanCount()) {
                int viewType = 0;
                // Sums the span sizes of the data items before this one, counting a null model as
                // 1. The item gets topSpacing only when the sum is at most spanCount; for example,
                // with 3 spans and two single-span items before it, the sum is 2.
                for (int i = adapter.getHeaderCount(); i < position; i++) {
                    ItemModel itemModel = adapter.getItem(i - adapter.getHeaderCount());
                    viewType += itemModel != null ? itemModel.itemSpanSize() : 1;
                }
                if (viewType <= model.getSpanCount()) {
                    outRect.top = model.getTopSpacing();
                }
            }
        }
    }
}
