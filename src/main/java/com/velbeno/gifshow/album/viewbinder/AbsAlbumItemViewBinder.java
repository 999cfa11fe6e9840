/*
 * Base for binders of single cells in an album grid: it keeps the host fragment, a view type fixed
 * at construction, the cell's view, and the last view holder reported as recycled. onViewRecycled
 * stores its holder for getViewHolder instead of using the interface default. adjustItemView,
 * isBindable and onBindViewHolder pass through to DefaultImpls unless a subclass overrides them.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.base.fragment.IAlbumViewBinder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import adapter.ItemAdapter;

public abstract class AbsAlbumItemViewBinder implements IAlbumViewBinder {

    @NotNull public final Fragment fragment;
    /**
     * Subclasses pass their resId constructor argument here, so this holds whatever integer they
     * were built with.
     */
    public final int viewType;

    @Nullable public View itemView;
    @Nullable public RecyclerView.ViewHolder viewHolder;

    public AbsAlbumItemViewBinder(@NotNull Fragment fragment, int viewType) {
        this.fragment = fragment;
        this.viewType = viewType;
    }

    @Override
    public void onViewRecycled(@NotNull RecyclerView.ViewHolder viewHolder) {
        // Overwrites on every call, so only the most recently recycled holder is kept;
        // getViewHolder returns null until this first runs, unless the public field is set
        // directly.
        this.viewHolder = viewHolder;
    }

    // Falls back to the interface's default implementations.
    @Override
    public void adjustItemView(@NotNull View itemView, int height) {
        IAlbumViewBinder.DefaultImpls.adjustItemView(this, itemView, height);
    }

    @Override
    public boolean isBindable(@Nullable ViewModel model) {
        return IAlbumViewBinder.DefaultImpls.isBindable(this, model);
    }

    @Override
    public <T, VH extends RecyclerView.ViewHolder> void onBindViewHolder(@NotNull ItemAdapter<T, VH> adapter,
            int position, @NotNull List<? extends Object> payloads, @Nullable ViewModel model) {
        IAlbumViewBinder.DefaultImpls.onBindViewHolder(this, adapter, position, payloads, model);
    }

    public final void setItemView(@Nullable View itemView) {
        this.itemView = itemView;
    }

    @Nullable
    public final RecyclerView.ViewHolder getViewHolder() {
        return viewHolder;
    }

    @NotNull
    public final Fragment getFragment() {
        return fragment;
    }

    @Nullable
    public final View getItemView() {
        return itemView;
    }
}
