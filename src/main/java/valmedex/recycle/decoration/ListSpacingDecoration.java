/*
 * Sets item offsets for a vertical list. Half the spacing above and below an item gives one full
 * gap between neighbours, edge spacing goes on left and right, and the first data item and the
 * last position get start and end spacing. When the config asks to ignore leaders and tailers,
 * header and footer positions get zero offsets, and only the last footer keeps its end spacing.
 * Otherwise they are spaced like data items.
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
 * 列表布局，Item之间上下间距
 *
 */
public final class ListSpacingDecoration extends RecyclerView.ItemDecoration {
    public final ValmeDexRecycleViewModel.LinearLayoutConfig model;
    public final ValmeDexRecycleViewAdapter<?> adapter;

    public ListSpacingDecoration(
            ValmeDexRecycleViewModel.LinearLayoutConfig model,
            ValmeDexRecycleViewAdapter<?> adapter
    ) {
        this.model = model;
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.applyVoidFourRefs(outRect, view, parent, state, this, ListSpacingDecoration.class, "1")) return;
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

            // modify bottom of last tailer
            if (position == adapter.getHeaderCount() + adapter.getDataCount() + adapter.getFooterCount() - 1) {
                // The last footer keeps endSpacing at its bottom even though its other offsets are
                // zeroed.
                outRect.bottom += model.getEndSpacing();
            }

        } else {

            outRect.left = model.getEdgeSpacing();
            outRect.right = model.getEdgeSpacing();
            outRect.top = model.getSpacing() / 2;
            outRect.bottom = model.getSpacing() / 2;
            if (position == adapter.getHeaderCount()) {
                // The first data item uses startSpacing at its top instead of half the spacing.
                outRect.top = model.getStartSpacing();
            }
            if (position == adapter.getHeaderCount() + adapter.getDataCount()) {
                // The first footer reaches this branch only when leaders and tailers are not
                // ignored, and it gets no bottom offset.
                outRect.bottom = 0;
            }

            if (position == adapter.getHeaderCount() + adapter.getDataCount() + adapter.getFooterCount() - 1) {
                // The last adapter position gets endSpacing added below it. With 1 header, 4 data
                // items and 2 footers that is position 6.
                outRect.bottom += model.getEndSpacing();
            }
        }
    }
}
