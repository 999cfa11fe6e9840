/*
 * Extends the staggered grid so that a real change of column count also invalidates the item
 * decorations of the recycler view given through setRecyclerView.
 */
package com.kwai.component.homepage_interface.homeitemfragment.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The home grid's staggered layout: a new column count re-lays the list and its decorations.
 */
public class HomeItemLayoutManager extends StaggeredGridLayoutManager {
    private RecyclerView recyclerView;

    public HomeItemLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void setSpanCount(int spanCount) {
        // An unchanged count returns early, so decorations are not invalidated for nothing.
        if (spanCount == getSpanCount()) {
            return;
        }
        super.setSpanCount(spanCount);
        // This is null until setRecyclerView is called; until then the span still changes, but
        // decorations keep their old offsets.
        if (recyclerView != null) {
            recyclerView.invalidateItemDecorations();
        }
    }
}
