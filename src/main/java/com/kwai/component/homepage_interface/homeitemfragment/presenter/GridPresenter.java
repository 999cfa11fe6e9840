package com.kwai.component.homepage_interface.homeitemfragment.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.kwai.component.homepage_interface.homeitemfragment.HomeItemFragment;
import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import paging.PageList;
import paging.PageListObserver;

/**
 * The home grid's skeleton: while the page has no items, two rows of placeholder cells at the
 * grid's column count show where the photos will come (with keepAfterLoad they stay). The
 * column count is the page's; a new configuration rebuilds the rows.
 */
public class GridPresenter extends PresenterV2 {
    private final boolean keepAfterLoad;
    public boolean isBound;
    public View primaryView;
    public View secondaryView;
    private int cellSize;
    private PageList<?, ?> pageList;

    private final PageListObserver observer = new PageListObserver() {
        @Override
        public void onItemsChanged(boolean refreshed) {
            updateLayout();
        }
    };

    public GridPresenter(boolean keepAfterLoad) {
        this.keepAfterLoad = keepAfterLoad;
    }

    /** The skeleton's column count. */
    public int getColumnCount() {
        return HomeItemFragment.getSpanCount();
    }

    @Override
    public void onBind() {
        HomeItemFragment fragment = (HomeItemFragment) inject(HomeItemFragment.class);
        pageList = fragment.getPageList();
        if (pageList != null) {
            pageList.registerObserver(observer);
        }
        isBound = true;
        initViews();
        updateLayout();
    }

    @Override
    public void onUnbind() {
        if (pageList != null) {
            pageList.unregisterObserver(observer);
        }
        isBound = false;
        detachView(primaryView);
        detachView(secondaryView);
        primaryView = null;
        secondaryView = null;
    }

    /** Forgets the cell size, so the next rows are measured again. */
    public void reset() {
        cellSize = 0;
    }

    public void detachView(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Adds the two skeleton rows over the page's root. */
    public void initViews() {
        if (!(getRootView() instanceof FrameLayout)) {
            return;
        }
        FrameLayout root = (FrameLayout) getRootView();
        int columns = getColumnCount();
        if (cellSize == 0) {
            // before the first layout the root has no width yet: the screen's is the page's
            int width = root.getWidth() > 0 ? root.getWidth() : getResources().getDisplayMetrics().widthPixels;
            cellSize = width / columns;
        }
        primaryView = createRow(columns);
        root.addView(primaryView, rowParams(0));
        secondaryView = createRow(columns);
        root.addView(secondaryView, rowParams(cellSize));
    }

    /** Shows the rows while the page has no items (or always, with keepAfterLoad). */
    public void updateLayout() {
        boolean show = keepAfterLoad || pageList == null || pageList.isEmpty();
        for (View row : new View[] {primaryView, secondaryView}) {
            if (row != null) {
                row.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }

    private FrameLayout.LayoutParams rowParams(int top) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, cellSize > 0 ? cellSize : ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = top;
        return params;
    }

    private View createRow(int columns) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        int gap = getResources().getDimensionPixelSize(R.dimen.home_grid_cell_gap);
        for (int i = 0; i < columns; i++) {
            View cell = new View(getContext());
            cell.setBackgroundColor(getContext().getColor(R.color.home_picture_placeholder));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            params.setMargins(gap, gap, gap, gap);
            row.addView(cell, params);
        }
        return row;
    }
}
