package com.velbeno.gifshow.recycler.widget;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The app's staggered grid layout manager: a StaggeredGridLayoutManager built from a span count
 * and an orientation.
 */
public class KwaiStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public KwaiStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
