/*
 * Base class for binders of one preview page item. It holds the fragment and item position given
 * at construction, and nullable slots for thumbnail, zoom and subsampling image views, a video
 * player with seek bar and time text, containers, title, controls, overlay and loading views.
 * Subclasses assign views through the setters and read them through the getters. onDestroy
 * releases the subsampling image view, and onViewRecycled keeps the holder passed in. Binding and
 * bindability go to the interface defaults.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.velbeno.gifshow.album.imageloader.CompatImageView;
import com.velbeno.gifshow.album.imageloader.CompatZoomImageView;
import com.velbeno.gifshow.album.widget.preview.KSAPassThroughEventView;
import com.velbeno.gifshow.album.widget.preview.KsAlbumVideoPlayerView;
import com.velbeno.gifshow.base.fragment.IPreviewViewBinder;

import adapter.ItemAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbsPreviewItemViewBinder implements IPreviewViewBinder {
    /**
     * Null until onViewRecycled runs. After that it holds the most recent holder passed to it and
     * is not cleared.
     */
    @Nullable
    public RecyclerView.ViewHolder viewHolder;
    @Nullable
    public CompatImageView thumbnailView;
    @Nullable
    public KSAPassThroughEventView passThroughView;
    @Nullable
    public View overlayView;
    @Nullable
    public CompatZoomImageView zoomImageView;
    @Nullable
    public TextView timeText;
    @Nullable
    public SeekBar seekBar;
    @Nullable
    public ViewGroup containerLayout;
    @Nullable
    public ViewGroup secondaryContainer;
    /**
     * This is the one view released in onDestroy. If a subclass replaces it through setImageView,
     * only the instance held at destroy time is recycled.
     */
    @Nullable
    public SubsamplingScaleImageView imageView;
    @Nullable
    public TextView titleText;

    @NotNull
    public final Fragment fragment;
    /**
     * This is the position given to the constructor. The position argument of onBindViewHolder is
     * a separate value and never updates it.
     */
    public final int position;

    @Nullable
    public KsAlbumVideoPlayerView videoPlayer;

    @Nullable
    public View controlsView;

    @Nullable
    public View loadingView;


    /**
     * Only the fragment and position are set here. Every view slot starts null and is filled later
     * through the setters.
     */
    public AbsPreviewItemViewBinder(@NotNull Fragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before any image view was set. recycle
        // releases the resources the subsampling view holds and resets its state.
        if (imageView != null) {
            imageView.recycle();
        }
    }

    public final void setSeekBar(@Nullable SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public final void setContainerLayout(@Nullable ViewGroup containerLayout) {
        this.containerLayout = containerLayout;
    }

    public final void setSecondaryContainer(@Nullable ViewGroup secondaryContainer) {
        this.secondaryContainer = secondaryContainer;
    }


    public final void setVideoPlayer(@Nullable KsAlbumVideoPlayerView videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    public final void setImageView(@Nullable SubsamplingScaleImageView imageView) {
        this.imageView = imageView;
    }

    public final void setTitleText(@Nullable TextView titleText) {
        this.titleText = titleText;
    }

    public final void setZoomImageView(@Nullable CompatZoomImageView zoomImageView) {
        this.zoomImageView = zoomImageView;
    }

    public final void setPassThroughView(@Nullable KSAPassThroughEventView passThroughView) {
        this.passThroughView = passThroughView;
    }

    public final void setControlsView(@Nullable View controlsView) {
        this.controlsView = controlsView;
    }

    public final void setThumbnailView(@Nullable CompatImageView thumbnailView) {
        this.thumbnailView = thumbnailView;
    }

    public final void setTimeText(@Nullable TextView timeText) {
        this.timeText = timeText;
    }

    @NotNull
    public final Fragment getFragment() {
        return fragment;
    }

    @Nullable
    public final KSAPassThroughEventView getPassThroughView() {
        return passThroughView;
    }

    @Nullable
    public final CompatImageView getThumbnailView() {
        return thumbnailView;
    }

    @Nullable
    public final TextView getTimeText() {
        return timeText;
    }

    @Nullable
    public final SeekBar getSeekBar() {
        return seekBar;
    }

    @Nullable
    public final View getOverlayView() {
        return overlayView;
    }

    @Nullable
    public final ViewGroup getContainerLayout() {
        return containerLayout;
    }

    @Nullable
    public final KsAlbumVideoPlayerView getVideoPlayer() {
        return videoPlayer;
    }

    @Nullable
    public final View getLoadingView() {
        return loadingView;
    }

    @Nullable
    public final SubsamplingScaleImageView getImageView() {
        return imageView;
    }

    @Nullable
    public final TextView getTitleText() {
        return titleText;
    }

    @Nullable
    public final CompatZoomImageView getZoomImageView() {
        return zoomImageView;
    }

    public final int getPosition() {
        return position;
    }

    @Override
    public boolean isBindable(@Nullable ViewModel viewModel) {
        return IPreviewViewBinder.DefaultImpls.isBindable(this, viewModel);
    }

    @Override
    public void onViewRecycled(@NotNull RecyclerView.ViewHolder viewHolder) {
        // Replaces the interface default with a plain store, so no default recycling behaviour
        // runs for item binders.
        this.viewHolder = viewHolder;
    }

    @Override
    public <T, VH extends RecyclerView.ViewHolder> void onBindViewHolder(@NotNull ItemAdapter<T, VH> adapter, int position,
            @NotNull List<? extends Object> payloads, @Nullable ViewModel viewModel) {
        // The adapter position for this bind is passed through unchanged. It is independent of the
        // position field.
        IPreviewViewBinder.DefaultImpls.onBindViewHolder(this, adapter, position, payloads, viewModel);
    }
}
