/*
 * Computes item offsets for a staggered grid so that data items share equal content widths, with
 * edge spacing at both sides and horizontal gaps between columns. Headers and footers, found from
 * the adapter's header and data counts, get zero offsets. The column is the span index the
 * StaggeredGridLayoutManager gave the view. Views with other layout params get only vertical
 * offsets.
 */
package valmedex.recycle.decoration;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewAdapter;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * StaggeredGrid瀑布流布局，Item之间左右间距，绘制在Item上下左右边缘
 *
 */
public final class StaggeredSpacingDecoration extends RecyclerView.ItemDecoration {
    public final ValmeDexRecycleViewAdapter<?> adapter;
    public final ValmeDexRecycleViewModel.StaggeredGridLayoutConfig model;

    public StaggeredSpacingDecoration(
            ValmeDexRecycleViewAdapter<?> adapter,
            ValmeDexRecycleViewModel.StaggeredGridLayoutConfig model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // When the patch proxy returns true, the method returns at once without writing outRect.
        if (PatchProxy.applyVoidFourRefs(outRect, view, parent, state, this, StaggeredSpacingDecoration.class, "1")) return;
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
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                // Uses the column the layout manager already assigned to this view, not one
                // derived from the position.
                int column = params.getSpanIndex();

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

                // Worked example with width 900, 2 spans, edge 30 and horizontal 20: columnWidth
                // is 450 and contentWidth is 410. Column 0 gets left 30 and right 10, and column 1
                // gets left 10 and right 30, so each item keeps 410 of its 450 slot.
                outRect.left = contentOffset - columnOffset;
                outRect.right = columnOffset + columnWidth - (contentWidth + contentOffset);
            }

            // 设置Item上下间距
            outRect.top = model.getVerticalSpacing() / 2;
            outRect.bottom = model.getVerticalSpacing() / 2;

            // 第一行顶部间距置零
            if (position >= adapter.getHeaderCount() && position < adapter.getHeaderCount() + model.getSpanCount()) {
                outRect.top = 0;
            } else if (position >= adapter.getHeaderCount() + adapter.getDataCount()) {
                outRect.bottom = 0;
            }

            // 第一行Item顶部添加间距
            if (position - adapter.getHeaderCount() < model.getSpanCount()) {
                // Within this branch this condition matches the same positions as the zeroing
                // above, so the first spanCount data items end with topSpacing, not zero.
                outRect.top = model.getTopSpacing();
            }
        }
    }
}
