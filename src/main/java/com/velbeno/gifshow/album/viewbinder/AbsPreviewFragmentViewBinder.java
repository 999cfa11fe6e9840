/*
 * Base class for binders of a preview fragment. It holds the fragment and a position fixed at
 * construction, plus nullable slots for the cover, top bar, pager, title, toolbar and bottom bar
 * views, which subclasses fill through the setters. View creation, destroy and state updates go on
 * to an optional select binder when one is set, so that binder must be assigned before those calls
 * to take part. Item binding, recycling and bindability go to the interface's default
 * implementations.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.album.preview.PreviewViewPager;
import com.velbeno.gifshow.base.fragment.IPreviewViewBinder;

import adapter.ItemAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.preview.PreviewState;

public abstract class AbsPreviewFragmentViewBinder implements IPreviewViewBinder {

    /**
     * Optional child binder. When it is null, view creation, destroy and state calls end in this
     * class.
     */
    @Nullable
    public AbsPreviewSelectViewBinder selectBinder;

    @NotNull
    public final Fragment fragment;
    /**
     * Set once by the constructor. The onBindViewHolder parameter of the same name is a separate
     * value and does not change it.
     */
    public final int position;

    // region Common fields

    @Nullable
    public View coverView;

    @Nullable
    public View topBar;

    @Nullable
    public PreviewViewPager viewPager;

    @Nullable
    public TextView titleView;

    @Nullable
    public View toolbar;

    @Nullable
    public View bottomBar;

    // endregion

    @Override
    public void onViewCreated(@NotNull View rootView) {
        // The null check lets fragment binders without a select area use the same lifecycle path.
        if (selectBinder != null) {
            selectBinder.onViewCreated(rootView);
        }
    }

    @Override
    public void onDestroy() {
        // Mirrors the check in onViewCreated, so a select binder set after creation still receives
        // destroy.
        if (selectBinder != null) {
            selectBinder.onDestroy();
        }
    }

    public final void setTitleView(@Nullable TextView titleView) {
        this.titleView = titleView;
    }

    public final void setToolbar(@Nullable View toolbar) {
        this.toolbar = toolbar;
    }

    public final void setBottomBar(@Nullable View bottomBar) {
        this.bottomBar = bottomBar;
    }

    public final void setTopBar(@Nullable View topBar) {
        this.topBar = topBar;
    }

    public final void setCoverView(@Nullable View coverView) {
        this.coverView = coverView;
    }

    public final void setViewPager(@Nullable PreviewViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public AbsPreviewFragmentViewBinder(@NotNull Fragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Nullable
    public final TextView getTitleView() {
        return titleView;
    }

    @Nullable
    public final View getToolbar() {
        return this.toolbar;
    }

    @Nullable
    public final View getBottomBar() {
        return this.bottomBar;
    }

    @Nullable
    public final View getTopBar() {
        return topBar;
    }

    @Nullable
    public final View getCoverView() {
        return coverView;
    }

    @Nullable
    public final PreviewViewPager getViewPager() {
        return viewPager;
    }

    // Forwards the state to the select binder; the result is always false.
    @Override
    public boolean handleState(@Nullable PreviewState state) {
        if (selectBinder != null) {
            // The select binder's own boolean result is discarded.
            selectBinder.handleState(state);
        }
        return false;
    }

    @Override
    public boolean isBindable(@Nullable ViewModel viewModel) {
        // The interface bodies live in its static DefaultImpls holder, so this Java class calls
        // them explicitly and passes itself as the receiver.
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
