/*
 * Receives a RecyclerView view holder, destroys that holder's presenter, and then removes the
 * presenter from the fragment adapter's presenter list. Both checks come first: a null
 * presenterAdapter throws NullPointerException and a holder that is not an AdapterViewHolder
 * throws ClassCastException, in either case before anything is destroyed.
 */
package fragment.providers;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c_2;

import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

import java.util.Objects;

import recycler.AdapterViewHolder;
import recycler.BaseAdapter2;

public final class HolderDestroyCallback implements c_2.a_2 {
    public final RecyclerFragment fragment;

    public HolderDestroyCallback(RecyclerFragment recyclerFragment) {
        this.fragment = recyclerFragment;
    }

    @Override
    public final void a(RecyclerView.ViewHolder viewHolder) {
        BaseAdapter2 adapter = this.fragment.presenterAdapter;
        Objects.requireNonNull(adapter);
        AdapterViewHolder adapterViewHolder = (AdapterViewHolder) viewHolder;
        adapterViewHolder.presenter.destroy();
        adapter.presenters.remove(adapterViewHolder.presenter);
    }
}
