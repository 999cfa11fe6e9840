/*
 * Base class for the binder of one item in the selected-items list. It holds the fragment and
 * position from construction, slots for content, title, scale layout, thumbnail, overlay and icon
 * views, and the last holder seen by onViewRecycled. applyWidth sizes the item to a given width,
 * makes the scale layout a square of that width, and lets the thumbnail fill the width at that
 * same height. Bindability and item binding use the interface defaults.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.moved.impls.widget.KsAlbumScaleLayout;
import com.velbeno.gifshow.album.imageloader.CompatImageView;
import com.velbeno.gifshow.base.fragment.IAlbumViewBinder;

import adapter.ItemAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbsSelectedItemViewBinder implements IAlbumViewBinder {

    @Nullable
    public View contentView;

    @Nullable
    public TextView titleText;

    @Nullable
    public KsAlbumScaleLayout scaleLayout;

    @Nullable
    public CompatImageView thumbnailView;

    @Nullable
    public View overlayView;

    @Nullable
    public ImageView iconView;

    /**
     * Assigned only in onViewRecycled, so this is null before the first recycle.
     */
    @Nullable
    public RecyclerView.ViewHolder viewHolder;

    @NotNull
    public final Fragment fragment;
    public final int position;

    public AbsSelectedItemViewBinder(@NotNull Fragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public final void setIconView(@Nullable ImageView iconView) {
        this.iconView = iconView;
    }

    public final void setContentView(@Nullable View contentView) {
        this.contentView = contentView;
    }

    public final void setTitleText(@Nullable TextView titleText) {
        this.titleText = titleText;
    }

    public final void setScaleLayout(@Nullable KsAlbumScaleLayout scaleLayout) {
        this.scaleLayout = scaleLayout;
    }

    public final void setThumbnailView(@Nullable CompatImageView thumbnailView) {
        this.thumbnailView = thumbnailView;
    }

    public final void setOverlayView(@Nullable View overlayView) {
        this.overlayView = overlayView;
    }

    @NotNull
    public final Fragment getFragment() {
        return fragment;
    }

    @Nullable
    public final View getContentView() {
        return contentView;
    }

    @Nullable
    public final TextView getTitleText() {
        return titleText;
    }

    @Nullable
    public final KsAlbumScaleLayout getScaleLayout() {
        return scaleLayout;
    }

    @Nullable
    public final CompatImageView getThumbnailView() {
        return thumbnailView;
    }

    @Nullable
    public final View getOverlayView() {
        return overlayView;
    }

    @Nullable
    public final RecyclerView.ViewHolder getViewHolder() {
        return viewHolder;
    }

    /**
     * Example: a width of 120 gives the item 120 wide and parent height, the scale layout 120 by
     * 120, and the thumbnail parent-wide by 120 high.
     */
    @Override
    public void applyWidth(@NotNull View itemView, int width) {

        // The item's layout params are used without a null check. The view must already have
        // params, or this throws a NullPointerException.
        itemView.getLayoutParams().width = width;
        itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        // Each child is skipped if it is unset or has no params yet. The values are written into
        // the existing params object, which does not by itself request a new layout pass.
        if (scaleLayout != null && scaleLayout.getLayoutParams() != null) {
            scaleLayout.getLayoutParams().width = width;
        }
        if (scaleLayout != null && scaleLayout.getLayoutParams() != null) {
            scaleLayout.getLayoutParams().height = width;
        }
        if (thumbnailView != null && thumbnailView.getLayoutParams() != null) {
            thumbnailView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (thumbnailView != null && thumbnailView.getLayoutParams() != null) {
            thumbnailView.getLayoutParams().height = width;
        }

    }

    @Override
    public boolean isBindable(@Nullable ViewModel model) {
        return IAlbumViewBinder.DefaultImpls.isBindable(this, model);
    }

    @Override
    public void onViewRecycled(@NotNull RecyclerView.ViewHolder viewHolder) {
        // Replaces the interface default with a plain store of the holder.
        this.viewHolder = viewHolder;
    }

    @Override
    public <T, VH extends RecyclerView.ViewHolder> void onBindViewHolder(@NotNull ItemAdapter<T, VH> adapter, int position,
            @NotNull List<? extends Object> payloads, @Nullable ViewModel viewModel) {
        IAlbumViewBinder.DefaultImpls.onBindViewHolder(this, adapter, position, payloads, viewModel);
    }
}
