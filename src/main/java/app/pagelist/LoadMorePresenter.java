/*
 * Requests the next page when the user scrolls near the end of a list. A scroll listener added on
 * bind runs a check when a drag starts or on forward scrolling. The check asks the page list to
 * load more if the last laid-out child is within loadMoreOffset items of the end, unless the
 * adapter footer already shows loading. The helper and offset are injected before bind, and the
 * listener is removed on unbind.
 */
package app.pagelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import loadmore.FooterState;

import page.BaseAdapter2;
import page.DeleteConfirmListener;

import paging.PageList;

public class LoadMorePresenter extends PresenterV2 {
    public final DeleteConfirmListener pageContext;
    public RecyclerView recyclerView;
    public LoadMoreHelper loadMoreHelper;
    /**
     * Injected; values below 1 are treated as 1 when measuring the distance to the end.
     */
    public int loadMoreOffset;

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public void checkLoadMore(RecyclerView recyclerView) {
            PageList loader = pageContext.getPageList();
            if (!pageContext.isLoadMoreEnabled()) {
                return;
            }

            LoadMoreHelper helper = loadMoreHelper;
            if (helper == null) {
                return;
            }

            BaseAdapter2 adapter = pageContext.getAdapter();
            // With offset 3 and 20 items, reaching position 17 or later triggers loading; an
            // offset of 0 acts as 1, so only the last position triggers.
            int offset = Math.max(1, loadMoreOffset);

            RecyclerView.LayoutManager layoutManager = helper.recyclerView.getLayoutManager();
            if (layoutManager == null || adapter == null) {
                return;
            }

            int hasContent = 0;
            // With no children laid out nothing is checked; with children, a missing page list or
            // item list ends the check.
            if (layoutManager.getChildCount() > 0) {
                if (loader == null || loader.getItems() == null) {
                    return;
                }

                if (!loader.getItems().isEmpty()) {
                    hasContent = 1;
                }

                // The variable is reused: it now holds the item count the position is compared
                // against, from the adapter when useTotalCount is set, otherwise from the layout
                // manager.
                if (hasContent != 0) {
                    hasContent = helper.useTotalCount ? adapter.getItemCount() : layoutManager.getItemCount();

                    // Position of the last attached child, read as layout position or adapter
                    // position depending on useViewPosition.
                    View lastChild = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) lastChild.getLayoutParams();

                    int pos;
                    if (helper.useViewPosition) {
                        pos = lp.getViewLayoutPosition();
                    } else {
                        pos = lp.getViewAdapterPosition();
                    }

                    // the last visible item is within the offset of the end
                    if (pos >= hasContent - offset) {
                        // Reused again as a flag: a footer that is already loading suppresses
                        // another loadMore call while scroll events keep arriving.
                        FooterState footer = adapter.footerState;
                        hasContent = footer != null && footer.loading ? 1 : 0;
                        if (hasContent == 0) {
                            loader.loadMore();
                        }
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // State 1 is RecyclerView's dragging state, so a check runs as soon as the user starts
            // a drag, even before any movement.
            if (newState == 1) {
                checkLoadMore(recyclerView);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only rightward or downward movement runs the check; scrolling back toward the start
            // never loads more.
            if (dx > 0 || dy > 0) {
                checkLoadMore(recyclerView);
            }
        }
    };

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    public void onBind() {
        // Falls back to a helper over the injected RecyclerView when no helper was injected.
        if (loadMoreHelper == null) {
            loadMoreHelper = new LoadMoreHelper(recyclerView);
        }

        // Removing first keeps a rebind from adding the same listener twice.
        recyclerView.removeOnScrollListener(getScrollListener());
        recyclerView.addOnScrollListener(getScrollListener());
    }

    @Override
    public void onUnbind() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(getScrollListener());
        }
    }

    @Override
    public void doInject() {
        recyclerView = (RecyclerView) inject(RecyclerView.class);
        loadMoreHelper = (LoadMoreHelper) injectOptional("LOAD_MORE_HELPER");
        loadMoreOffset = injectAs("LOAD_MORE_OFFSET", Integer.class).intValue();
    }

    public LoadMorePresenter(DeleteConfirmListener pageContext) {
        this.pageContext = pageContext;
    }
}
