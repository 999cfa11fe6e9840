package com.velbeno.gifshow.recycler.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;
import com.kwai.library.widget.refresh.RefreshLayout;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.HashMap;
import java.util.Map;

import fragment.providers.FragmentAccessorRegistrar;
import kcmp.tag.TagQuery;
import page.RecyclerStateKey;
import paging.PageList;
import paging.PageListObserver;
import recycler.BaseAdapter2;
import recyclerkit.RecyclerPageConfig;

/**
 * A page that lists MODEL items: a RecyclerView under a pull-to-refresh layout, filled by the
 * adapter the subclass makes from the page list the subclass makes. The list loads its first page
 * when the view is made, again on each pull, and the next page when the user scrolls near the end.
 * recyclerState shows loading, empty and no-more over the list; FragmentAccessorRegistrar hands
 * these parts to presenters ("provider" tag). The page's own presenter (onCreatePresenter) is
 * bound to the fragment while its view lives.
 */
public abstract class RecyclerFragment<MODEL> extends BaseFragment implements TagQuery {
    /** Rows left below the last visible one when the next page is asked for. */
    private static final int LOAD_MORE_THRESHOLD = 3;

    public BaseAdapter2<MODEL> presenterAdapter;
    public RecyclerStateKey recyclerState;
    private PageList<?, MODEL> pageList;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private PresenterV2 presenter;
    private final HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter();

    private final PageListObserver listObserver = new PageListObserver() {
        @Override
        public void onItemsChanged(boolean refreshed) {
            presenterAdapter.setList(pageList.getItems());
            presenterAdapter.notifyDataSetChanged();
            if (shouldShowEmptyView()) {
                recyclerState.showEmpty();
            } else {
                recyclerState.hideEmpty();
            }
        }

        @Override
        public void onStartLoading(boolean firstPage, boolean fromCache) {
            recyclerState.showLoading(firstPage);
        }

        @Override
        public void onFinishLoading(boolean firstPage, boolean fromCache) {
            recyclerState.hideLoading();
            if (!pageList.hasMore() && !pageList.isEmpty()) {
                recyclerState.showNoMore();
            }
        }

        @Override
        public void onError(boolean firstPage, Throwable error) {
            recyclerState.hideLoading();
            recyclerState.showError(firstPage, error);
        }
    };

    public abstract BaseAdapter2<MODEL> createAdapter();

    public abstract PageList<?, MODEL> createPageList();

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    public boolean isPullRefreshEnabled() {
        return true;
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    /** Whether the empty hint shows: by default when the list holds nothing. */
    public boolean shouldShowEmptyView() {
        return pageList != null && pageList.isEmpty();
    }

    /** Whether the page shows no data, so a failed first load shows the hint: by default when the list is empty. */
    public boolean hasNoData() {
        return shouldShowEmptyView();
    }

    /** What the empty hint shows; null keeps the default text. */
    public RecyclerPageConfig createEmptyHint() {
        return null;
    }

    /** The page's presenter, bound to the fragment once the list is set up. */
    public PresenterV2 onCreatePresenter() {
        return new PresenterV2();
    }

    public HeaderFooterAdapter getHeaderFooterAdapter() {
        return headerFooterAdapter;
    }

    /** Adds the list's item decorations; none by default. */
    public void setupItemDecoration() {
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public BaseAdapter2<MODEL> getAdapter() {
        return presenterAdapter;
    }

    public PageList<?, MODEL> getPageList() {
        return pageList;
    }

    @Override
    public Object getObjectByTag(String tag) {
        return "provider".equals(tag) ? new FragmentAccessorRegistrar() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        map.put(RecyclerFragment.class, getObjectByTag(tag));
        return map;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        refreshLayout = new RefreshLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(refreshLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerState = new ListState(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenterAdapter = createAdapter();
        pageList = createPageList();
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(presenterAdapter);
        setupItemDecoration();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                RecyclerView.LayoutManager manager = rv.getLayoutManager();
                if (!isLoadMoreEnabled() || !pageList.hasMore() || pageList.isLoading()
                        || !(manager instanceof LinearLayoutManager)) {
                    return;
                }
                int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                if (last >= presenterAdapter.getItemCount() - 1 - LOAD_MORE_THRESHOLD) {
                    pageList.load();
                }
            }
        });
        refreshLayout.setEnabled(isPullRefreshEnabled());
        refreshLayout.setOnRefreshListener(() -> pageList.reload());
        pageList.registerObserver(listObserver);
        presenter = onCreatePresenter();
        presenter.create(view);
        presenter.bind(this);
        pageList.reload();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.unbind();
            presenter.destroy();
        }
        if (pageList != null) {
            pageList.unregisterObserver(listObserver);
            pageList.release();
        }
        recyclerView = null;
        refreshLayout = null;
    }

    /** Where the list's header and footer rows are: this list has none, every row is an item's. */
    public static final class HeaderFooterAdapter {
        public boolean isHeaderPosition(int position) {
            return false;
        }

        public boolean isFooterPosition(int position) {
            return false;
        }
    }

    /** Shows the load states over the list: the refresh spinner or a centred progress, an empty hint. */
    private final class ListState implements RecyclerStateKey {
        private final ProgressBar progress;
        private final TextView emptyHint;

        ListState(FrameLayout root) {
            progress = new ProgressBar(root.getContext());
            progress.setVisibility(View.GONE);
            root.addView(progress, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            emptyHint = new TextView(root.getContext());
            emptyHint.setText(R.string.empty_list_hint);
            RecyclerPageConfig config = createEmptyHint();
            if (config != null) {
                config.applyEmptyHint(emptyHint);
            }
            emptyHint.setVisibility(View.GONE);
            root.addView(emptyHint, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        @Override
        public void showLoading(boolean firstPage) {
            // A pull shows its own spinner; a first load without one shows the centred progress.
            if (firstPage && (refreshLayout == null || !refreshLayout.isRefreshing())) {
                progress.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void hideLoading() {
            progress.setVisibility(View.GONE);
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void showError(boolean firstPage, Throwable error) {
            if (firstPage && hasNoData()) {
                showEmpty();
            }
        }

        @Override
        public void showEmpty() {
            emptyHint.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideEmpty() {
            emptyHint.setVisibility(View.GONE);
        }

        @Override
        public void showNoMore() {
        }

        @Override
        public void hideNoMore() {
        }
    }
}
