/*
 * Tells a grid layout how many columns each list item covers, based on the adapter's view type for
 * that position.
 */
package album.asset;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.album_v2.view.ElveNorFragmentV2;

public final class AssetSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ElveNorFragmentV2 fragment;
    public final RecyclerView recyclerView;

    public AssetSpanSizeLookup(RecyclerView recyclerView, ElveNorFragmentV2 fragment) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        // With no adapter attached, viewType stays null and every item gets span 1.
        Integer viewType = adapter != null ? adapter.getItemViewType(position) : null;
        // Item types 4, 5 and 6 take the whole row
        return ((viewType != null && viewType.intValue() == 5) || (viewType != null && viewType.intValue() == 4) || (viewType != null && viewType.intValue() == 6)) ? this.fragment.getSpanCount() : 1;
    }
}
