/*
 * Base class for the select-strip binder used inside a preview fragment. It holds the owning
 * fragment and slots for the select recycler view, the top, middle and bottom containers and a
 * select view, which subclasses fill. Bindability, recycling and item binding go to the
 * interface's default implementations.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.album.widget.AlbumSelectRecyclerView;
import com.velbeno.gifshow.base.fragment.IPreviewViewBinder;

import adapter.ItemAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbsPreviewSelectViewBinder implements IPreviewViewBinder {

    /**
     * Unlike its neighbours it carries no nullability annotation. The constructor sets only the
     * fragment, so this stays null until a subclass assigns it.
     */
    public AlbumSelectRecyclerView selectRecyclerView;

    @Nullable
    public ViewGroup topContainer;

    @Nullable
    public ViewGroup middleContainer;

    @Nullable
    public ViewGroup bottomContainer;

    @Nullable
    public View selectView;

    @NotNull
    public final Fragment fragment;

    /**
     * The fragment is the only required input. All view slots start null.
     */
    public AbsPreviewSelectViewBinder(@NotNull Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isBindable(@Nullable ViewModel viewModel) {
        return IPreviewViewBinder.DefaultImpls.isBindable(this, viewModel);
    }

    @Override
    public void onViewRecycled(@NotNull RecyclerView.ViewHolder viewHolder) {
        IPreviewViewBinder.DefaultImpls.onViewRecycled(this, viewHolder);
    }

    @Override
    public <T, VH extends RecyclerView.ViewHolder> void onBindViewHolder(@NotNull ItemAdapter<T, VH> adapter, int position,
            @NotNull List<? extends Object> payloads, @Nullable ViewModel viewModel) {
        IPreviewViewBinder.DefaultImpls.onBindViewHolder(this, adapter, position, payloads, viewModel);
    }

}
