/*
 * Base for binders of rows in an album list: a root layout, a thumbnail, a title and a subtitle,
 * plus a view type and a host fragment fixed at construction. Like the grid cell binder, it
 * records the view holder passed to onViewRecycled and sends the other IAlbumViewBinder hooks to
 * DefaultImpls. Only the subtitle has a getter; the other slots are read from their public fields.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.album.imageloader.CompatImageView;
import com.velbeno.gifshow.base.fragment.IAlbumViewBinder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import adapter.ItemAdapter;

public abstract class AbsAlbumListItemViewBinder implements IAlbumViewBinder {

    public final @NotNull Fragment fragment;
    /**
     * Comes straight from the constructor argument and is never changed, since the field is final.
     */
    public final int viewType;


    @Nullable public RelativeLayout rootLayout;
    @Nullable public CompatImageView thumbnailView;
    @Nullable public TextView titleView;
    @Nullable public TextView subtitleView;
    /**
     * Written by onViewRecycled and not read back by this class; other code reads the public
     * field.
     */
    @Nullable public RecyclerView.ViewHolder viewHolder;

    public AbsAlbumListItemViewBinder(@NotNull Fragment fragment, int viewType) {
        this.fragment = fragment;
        this.viewType = viewType;
    }

    @Override
    public void onViewRecycled(@NotNull RecyclerView.ViewHolder viewHolder) {
        // Replaces the previous holder on each call, so the field names the latest holder recycled
        // through this binder.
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

    public final void setRootLayout(@Nullable RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public final void setThumbnailView(@Nullable CompatImageView thumbnailView) {
        this.thumbnailView = thumbnailView;
    }

    public final void setTitleView(@Nullable TextView titleView) {
        this.titleView = titleView;
    }

    @Nullable
    public final TextView getSubtitleView() {
        return subtitleView;
    }

    public final void setSubtitleView(@Nullable TextView subtitleView) {
        this.subtitleView = subtitleView;
    }
}
