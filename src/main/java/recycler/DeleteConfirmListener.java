package recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewAdapter;

/**
 * The list host an exposure tracker watches: its list view, and the adapters that count its
 * header rows and its footer rows.
 */
public interface DeleteConfirmListener {
    RecyclerView getRecyclerView();

    ValmeDexRecycleViewAdapter<?> getLayoutHelper();

    ValmeDexRecycleViewAdapter<?> getFooterHelper();
}
