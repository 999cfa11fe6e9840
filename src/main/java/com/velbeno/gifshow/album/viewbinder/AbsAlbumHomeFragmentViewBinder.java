/*
 * Holds the views of the album home page for one fragment: a scrollable layout, a header, a view
 * pager with its tab strip, an overlay, and a host area above the tabs. Views are only stored and
 * handed back; nothing is inflated, looked up or changed here. Every IAlbumViewBinder hook is
 * passed unchanged to the interface's DefaultImpls helpers.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;
import com.velbeno.gifshow.album.widget.ScrollableLayout;
import com.velbeno.gifshow.base.fragment.IAlbumViewBinder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import adapter.ItemAdapter;

public abstract class AbsAlbumHomeFragmentViewBinder implements IAlbumViewBinder {

    /**
     * Set once in the constructor and never replaced, since the field is final.
     */
    @NotNull public final Fragment fragment;
    /**
     * Shared by setScrollLayout and setScrollableLayout; whichever of the two runs last decides
     * what getScrollLayout returns.
     */
    @Nullable public ScrollableLayout scrollLayout;
    @Nullable public View headerView;

    @Nullable public ViewPager viewPager;
    /** Covers the page while it may not be used. */
    @Nullable public View albumHomeOverlay;
    /** Where a host puts its own views above the tabs. */
    @Nullable public View topCustomArea;
    /** The titles of the media tabs, over the view pager. */
    @Nullable public PagerSlidingTabStrip tabStrip;

    public AbsAlbumHomeFragmentViewBinder(@NotNull Fragment fragment) {
        this.fragment = fragment;
    }

    @Nullable
    public final ScrollableLayout getScrollLayout() {
        return scrollLayout;
    }

    public final void setScrollLayout(@Nullable ScrollableLayout scrollLayout) {
        this.scrollLayout = scrollLayout;
    }

    @Nullable
    public final ViewPager getViewPager() {
        return viewPager;
    }

    public final void setViewPager(@Nullable ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Second name for setScrollLayout; it writes the same field, so callers may use either name.
     */
    public final void setScrollableLayout(@Nullable ScrollableLayout scrollLayout) {
        this.scrollLayout = scrollLayout;
    }

    public final void setAlbumHomeOverlay(@Nullable View albumHomeOverlay) {
        this.albumHomeOverlay = albumHomeOverlay;
    }

    public final void setTopCustomArea(@Nullable View topCustomArea) {
        this.topCustomArea = topCustomArea;
    }

    /**
     * Named for the layout's tabs slot but stores the strip in tabStrip, which has no getter and
     * is read from the public field.
     */
    public final void setTabs(@Nullable PagerSlidingTabStrip tabStrip) {
        this.tabStrip = tabStrip;
    }

    /**
     * headerView has no getter; readers use the public field.
     */
    public final void setHeaderView(@Nullable View headerView) {
        this.headerView = headerView;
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
