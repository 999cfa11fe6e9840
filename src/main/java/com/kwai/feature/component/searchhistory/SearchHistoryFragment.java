/*
 * Shows a list of search history items for the current keyword, with pull-to-refresh turned off.
 * createPageList builds a SearchHistoryPageList from keyword, and createAdapter builds a
 * SearchHistoryAdapter that shares presenter and keyword. onViewCreated then adds a divider and a
 * SearchHistoryDecoration bound to that adapter, hides the scroll bar and tells
 * viewCreatedListener. keyword and presenter are read when these factories run, so they must be
 * set before the view is created. Most methods first ask PatchProxy and return its result in place
 * of their own body when it is not PatchProxyResult.class.
 */
package com.kwai.feature.component.searchhistory;

import android.os.Bundle;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

import paging.PageList;

import itemdecoration.SearchHistoryDecoration;

import history.SearchHistoryContract;
import history.SearchHistoryDecorationListener;
import history.SearchHistoryHelper;
import history.SearchHistoryPresenter;

import java.util.Map;

import androidx.core.content.res.ResourcesCompat;

import recycler.RecyclerPageConfig;
import recycler.RecyclerPresenter;

import decoration.RecyclerDividerDecoration;

public class SearchHistoryFragment extends RecyclerFragment<SearchHistoryItem> implements SearchHistoryContract {
    public SearchHistoryPresenter presenter;
    public static final int DEFAULT_STATE = 0;
    public OnViewCreatedListener viewCreatedListener;
    public String keyword;

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public RecyclerPresenter<SearchHistoryItem> createAdapter() {
        // PatchProxyResult.class is the sentinel for no override; any other value is cast and
        // returned as the adapter.
        Object apply = PatchProxy.apply(null, this, SearchHistoryFragment.class, "4");
        if (apply != PatchProxyResult.class) {
            return (RecyclerPresenter) apply;
        }
        SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter(presenter);
        // The adapter keeps the String held at creation time, so assigning a new keyword to the
        // fragment later does not reach an adapter that already exists.
        searchHistoryAdapter.keyword = keyword;
        return searchHistoryAdapter;
    }

    @Override
    public boolean isPullRefreshEnabled() {
        // With refresh off, the history comes from the page list's own loading.
        return false;
    }

    @Override
    public PageList<?, SearchHistoryItem> createPageList() {
        Object apply = PatchProxy.apply(null, this, SearchHistoryFragment.class, "5");
        if (apply != PatchProxyResult.class) {
            return (PageList) apply;
        }
        return new SearchHistoryPageList(getKeyword());
    }

    @Override
    public RecyclerPageConfig createRecyclerConfig() {
        Object apply = PatchProxy.apply(null, this, SearchHistoryFragment.class, "6");
        if (apply != PatchProxyResult.class) {
            return (RecyclerPageConfig) apply;
        }
        return new SearchHistoryHelper();
    }

    public boolean showEmptyView;

    @Override
    public boolean shouldShowEmptyView() {
        Object apply = PatchProxy.apply(null, this, SearchHistoryFragment.class, "3");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        // When the flag is set, the empty view shows whatever the base class would decide.
        if (showEmptyView) {
            return true;
        }
        return super.shouldShowEmptyView();
    }

    @Override
    public Object getObjectByTag(String str) {
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String str) {
        Object applyOneRefs = PatchProxy.applyOneRefs(str, this, SearchHistoryFragment.class, "7");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Map) applyOneRefs;
        }
        // This relies on super returning a mutable map; the fragment class is added as a key with
        // a null value.
        Map<Class, Object> objectsByTag = super.getObjectsByTag(str);
        objectsByTag.put(SearchHistoryFragment.class, null);
        return objectsByTag;
    }

    public interface OnViewCreatedListener {
        void onViewReady(View view);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.applyVoidTwoRefs(view, bundle, this, SearchHistoryFragment.class, "1")) {
            return;
        }
        super.onViewCreated(view, bundle);
        // The decorations are added after super.onViewCreated.
        getRecyclerView().addItemDecoration(createDividerDecoration());

        // The cast holds because createAdapter builds a SearchHistoryAdapter, unless a patch
        // returned some other type.
        getRecyclerView().addItemDecoration(new SearchHistoryDecoration((SearchHistoryAdapter) getAdapter()));

        getRecyclerView().setVerticalScrollBarEnabled(false);
        // The listener is optional and runs last, so it gets a view that already has both
        // decorations and the scroll bar turned off.
        if (viewCreatedListener != null) {
            viewCreatedListener.onViewReady(view);
        }
    }

    public RecyclerDividerDecoration createDividerDecoration() {
        Object apply = PatchProxy.apply(null, this, SearchHistoryFragment.class, "2");
        if (apply != PatchProxyResult.class) {
            return (RecyclerDividerDecoration) apply;
        }
        RecyclerDividerDecoration recyclerDividerDecoration = new RecyclerDividerDecoration(1, false, true);
        // A null theme loads the drawable without theme attributes.
        recyclerDividerDecoration.setDrawable(ResourcesCompat.getDrawable(getResources(), 2131231821, null));
        // The listener holds both this fragment and the divider, so it can supply dividers using
        // fragment state.
        SearchHistoryDecorationListener decorationListener = new SearchHistoryDecorationListener(this, recyclerDividerDecoration);
        // Registers the divider provider for type 1 unless a hotfix patch handles it
        if (!PatchProxy.isSupport(RecyclerDividerDecoration.class)
                || !PatchProxy.applyVoidTwoRefs(1, decorationListener, recyclerDividerDecoration, RecyclerDividerDecoration.class, "14")) {
            recyclerDividerDecoration.dividerProviders.put(1, decorationListener);
        }
        return recyclerDividerDecoration;
    }


}
