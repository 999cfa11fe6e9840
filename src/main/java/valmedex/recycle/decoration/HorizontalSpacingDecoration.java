/*
 * Sets item offsets for a horizontal list. Half the spacing on each side of an item gives one full
 * gap between neighbours, edge spacing goes above and below, and the first data item and the last
 * position get start and end spacing. When the config asks to ignore leaders and tailers, header
 * and footer positions get zero offsets, and only the last footer keeps its end spacing. Otherwise
 * they are spaced like data items.
 */
package valmedex.recycle.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewAdapter;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * 横向布局，Item之间左右间距
 */
public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    public final ValmeDexRecycleViewModel.LinearLayoutConfig model;
    public final ValmeDexRecycleViewAdapter<?> adapter;

    public HorizontalSpacingDecoration(
            ValmeDexRecycleViewModel.LinearLayoutConfig model,
            ValmeDexRecycleViewAdapter<?> adapter
    ) {
        this.model = model;
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.applyVoidFourRefs(outRect, view, parent, state, this, HorizontalSpacingDecoration.class, "1"))
            return;
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        int position = parent.getChildAdapterPosition(view);
        if (model.ignoreLeaderAndTailer() && position < adapter.getHeaderCount()) { // leader

            outRect.left = 0;
            outRect.top = 0;
            outRect.bottom = 0;
            outRect.right = 0;

        } else if (model.ignoreLeaderAndTailer() && position >= adapter.getHeaderCount() + adapter.getDataCount()) { // tailers

            outRect.left = 0;
            outRect.top = 0;
            outRect.bottom = 0;
            outRect.right = 0;

            // modify right of last tailer
            if (position == adapter.getHeaderCount() + adapter.getDataCount() + adapter.getFooterCount() - 1) {
                // The last footer keeps endSpacing on its right even though its other offsets are
                // zeroed.
                outRect.right += model.getEndSpacing();
            }

        } else {

            outRect.left = model.getSpacing() / 2;
            outRect.right = model.getSpacing() / 2;
            outRect.top = model.getEdgeSpacing();
            outRect.bottom = model.getEdgeSpacing();
            if (position == adapter.getHeaderCount()) {
                // The first data item uses startSpacing on its left instead of half the spacing.
                outRect.left = model.getStartSpacing();
            }
            if (position == adapter.getHeaderCount() + adapter.getDataCount()) {
                // The first footer reaches this branch only when leaders and tailers are not
                // ignored, and it gets no right offset.
                outRect.right = 0;
            }

            // Header plus data plus footer count, minus 1, is the last adapter position. With 2
            // headers, 5 data items and 1 footer that is 7, and it gets endSpacing added to its
            // right.
            if (position == adapter.getHeaderCount() + adapter.getDataCount() + adapter.getFooterCount() - 1) {
                outRect.right += model.getEndSpacing();
            }
        }
    }
}
