/*
 * Holds the recycler view and layout manager of an album list page for one fragment, and leaves
 * every IAlbumViewBinder hook to the interface's DefaultImpls helpers. The recycler view is
 * reached through its getter and setter; the layout manager is reached only through its public
 * field.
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

public abstract class AbsAlbumListFragmentViewBinder implements IAlbumViewBinder {

    /**
     * Set in the constructor and final, so each binder serves exactly one fragment.
     */
    @NotNull public final Fragment fragment;

    /**
     * No accessor is defined for it; code that needs the manager reads or writes this public field
     * directly, and it stays null until then.
     */
    @Nullable public RecyclerView.LayoutManager layoutManager;
    @Nullable public RecyclerView recyclerView;

    public AbsAlbumListFragmentViewBinder(@NotNull Fragment fragment) {
        this.fragment = fragment;
    }

    @Nullable
    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public final void setRecyclerView(@Nullable RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    // Falls back to the interface's default implementations.
    @Override
    public boolean isBindable(@Nullable ViewModel model) {
        return IAlbumViewBinder.DefaultImpls.isBindable(this, model);
    }

    @Override
    public void onViewRecycled(@NotNull RecyclerView.ViewHolder holder) {
        IAlbumViewBinder.DefaultImpls.onViewRecycled(this, holder);
    }

    @Override
    public void adjustItemView(@NotNull View itemView, int height) {
        IAlbumViewBinder.DefaultImpls.adjustItemView(this, itemView, height);
    }

    @Override
    public <T, VH extends RecyclerView.ViewHolder> void onBindViewHolder(@NotNull ItemAdapter<T, VH> adapter,
            int position, @NotNull List<? extends Object> payloads, @Nullable ViewModel model) {
        IAlbumViewBinder.DefaultImpls.onBindViewHolder(this, adapter, position, payloads, model);
    }
}
