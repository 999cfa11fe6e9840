/*
 * Holds the rows, paging cursor and load status of one recycler list and turns load results into
 * adapter notifications. A load starts by passing a RecycleViewItem, carrying the current cursor
 * and a version from nextLoadVersion, to loadDataCallback. Its answer comes back through
 * onRefreshResult, onLoadMoreResult, onCacheLoaded and updatePageCursor, and isLatest drops
 * answers whose version is older than the last one handed out. Most changes to dataList are
 * reported as a Notify through notifyCallback, while loadType publishes the list's overall state
 * as LiveData and the load-more model's flags drive the footer. The nested types are the request,
 * action, notification and layout value classes that this flow passes around.
 */
package com.velbeno.gifshow.valmedex.base.recycleview;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import app.valmedex.component.BaseViewModel;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import observable.ObservableValue;
import valmedex.loadstate.LoadMoreComponent;
import valmedex.loadstate.LoadMoreComponent.LoadMoreModel;
import valmedex.loadstate.PlaceholderComponent;
import valmedex.loadstate.RetryComponent;
import valmedex.loadstate.TipTextComponent;
import listitem.ItemModel;

/**
 * T is the row type held by dataList, extraList and cachedItems; results are copied in from lists
 * of any subtype of it.
 */
public class ValmeDexRecycleViewModel<T extends ItemModel> extends BaseViewModel {
    /**
     * Set by the bound list component; refresh() skips while it is null, but getRefreshCallback
     * throws instead.
     */
    public FenmeRexModel.Consumer<Boolean> refreshCallback;

    /**
     * Read only through getInitLoadCallback, which throws while it is null.
     */
    public FenmeRexModel.Consumer<Boolean> initLoadCallback;

    public FenmeRexModel.Consumer<RecyclerView> recyclerViewCallback;

    public ComponentProvider componentProvider;

    public FooterComponentProvider footerProvider;

    public HeaderComponentProvider headerProvider;

    /**
     * The next version the local counter hands out when no indexProvider is set; it starts at 0.
     */
    public int versionCounter;

    /**
     * The version last handed out; isLatest compares each result's version against it.
     */
    public int currentVersion;

    /**
     * When set, nextLoadVersion takes every version from it and versionCounter stops moving.
     */
    public IndexProvider indexProvider;

    public boolean enabled;

    public FenmeRexModel.Consumer<Integer> scrollCallback;

    public boolean loadingEnabled;

    /**
     * Starts a load for the given request; the model itself calls it only for the automatic next
     * page in onRefreshResult.
     */
    public final FenmeRexModel.Consumer<RecycleViewItem> loadDataCallback;

    public final PlaceholderComponent.PlaceholderModel loadingModel;

    public final TipTextComponent.TipTextModel emptyModel;

    public final RetryComponent.RetryModel errorModel;

    public final LoadMoreComponent.LoadMoreModel loadMoreModel;

    /**
     * The load-more model that footer flags are written to; it starts as loadMoreModel, and every
     * reader checks it for null.
     */
    public LoadMoreModel currentLoadMoreModel;

    /**
     * Defaults to 20; nothing in this class reads it apart from getPageSize.
     */
    public int pageSize;

    public boolean loadMoreEnabled;

    public boolean refreshEnabled;

    /**
     * When on, a successful, non-empty refresh requests the next page at once.
     */
    public boolean autoLoadMore;

    public ObservableValue<Integer> currentPosition;

    public ObservableValue<Boolean> visibleState;

    public boolean showFooter;

    /**
     * Cursor for the next page; the value "no_more" stops the automatic next-page request and sets
     * the footer's visible flag.
     */
    public String pageCursor;

    /**
     * Random for each model and never changed by its methods.
     */
    public String sessionId;

    public LoadState loadState;

    /**
     * The rows the adapter shows: replaced on refresh or cache load, appended to on load-more.
     */
    public final ArrayList<T> dataList;

    /**
     * Replaced as a whole by setExtraList; none of the load methods touch it.
     */
    public final ArrayList<T> extraList;

    /**
     * Starts as a no-op, so notifications sent before a listener is set are dropped instead of
     * failing.
     */
    public FenmeRexModel.Consumer<Notify> notifyCallback;

    /**
     * Starts at LOADING and moves to CACHE_SUCCESS, SUCCESS, EMPTY or FAILED as results arrive; no
     * method here sets LOADING again.
     */
    public final MutableLiveData<LoadType> loadType;

    public final ArrayList<FenmeRexModel.Action2> itemListeners;

    public final ArrayList<FenmeRexModel.Action2> listeners;

    /**
     * Called by dispatchRefreshResult with every refresh outcome and kept afterwards.
     */
    public final ArrayList<FenmeRexModel.ResultCallback<Boolean>> refreshListeners;

    /**
     * Called with the next refresh outcome and then removed.
     */
    public final ArrayList<FenmeRexModel.ResultCallback<Boolean>> onceRefreshListeners;

    public LayoutConfig layoutConfig;

    // A load-more asked for while another load was running; requestRefresh(…, true) runs it.
    public boolean pendingLoadMore;

    // Stable adapter ids for lists that start in the empty state.
    public boolean emptyState;

    // Hidden items release their content and are bound again when the list shows.
    public boolean recycleItemEnabled;

    // Adapter positions that already got onComponentReady since the last load started.
    public final HashSet<Integer> pendingIds = new HashSet<>();

    // Attached to the first-page request only.
    public String diffKey;

    // Rows left below the last visible one when the next page is requested.
    public int preloadCount = 5;

    // The rows the last cache load gave, shown instead of the loading view.
    public final ArrayList<T> cachedItems = new ArrayList<>();

    // A new id for each full refresh; empty before the first (a search's reports read it at once).
    public String requestId = "";

    // Whether the first load shows the refresh spinner.
    public boolean refreshing;

    public Float paddingBottom;

    // Lay the list out from its end, so a short list sits at the bottom.
    public boolean stickToBottom;

    // Scroll to a requested position by centring it in a linear list.
    public boolean smoothScroll;

    // Run each time a full refresh is requested.
    public final ArrayList<Runnable> refreshCallbacks = new ArrayList<>();

    public final boolean isPendingLoadMore() {
        return pendingLoadMore;
    }

    public final void setPendingLoadMore(boolean pendingLoadMore) {
        this.pendingLoadMore = pendingLoadMore;
    }

    public final boolean isEmptyState() {
        return emptyState;
    }

    public final boolean isRecycleItemEnabled() {
        return recycleItemEnabled;
    }

    public final HashSet<Integer> getPendingIds() {
        return pendingIds;
    }

    public final int getPreloadCount() {
        return preloadCount;
    }

    public final ArrayList<T> getCachedItems() {
        return cachedItems;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final ArrayList<Runnable> getRefreshCallbacks() {
        return refreshCallbacks;
    }

    public final ArrayList<T> getData() {
        return dataList;
    }

    public final boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public final boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    public final ObservableValue<Integer> getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Returns the same list as getData.
     */
    public final ArrayList<T> getDataList() {
        return dataList;
    }

    public final TipTextComponent.TipTextModel getEmptyModel() {
        return emptyModel;
    }

    public final RetryComponent.RetryModel getErrorModel() {
        return errorModel;
    }

    public final LoadMoreComponent.LoadMoreModel getLoadMoreModel() {
        return loadMoreModel;
    }

    public final PlaceholderComponent.PlaceholderModel getLoadingModel() {
        return loadingModel;
    }

    public final FenmeRexModel.Consumer<RecycleViewItem> getLoadDataCallback() {
        return loadDataCallback;
    }

    public final ObservableValue<Boolean> getVisibleState() {
        return visibleState;
    }

    public final LayoutConfig getLayoutConfig() {
        return layoutConfig;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    // The footer's load-more model while the list pages; a list with load-more off gets no footer.
    public final LoadMoreModel getLoadingComponent() {
        return isLoadMoreEnabled() ? currentLoadMoreModel : null;
    }

    public final void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public final MutableLiveData<LoadType> getLoadType() {
        return loadType;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final LoadState getLoadState() {
        return loadState;
    }

    public final String getPageCursor() {
        return pageCursor;
    }

    public final FenmeRexModel.Consumer<Notify> getNotifyCallback() {
        return notifyCallback;
    }

    public final ArrayList<FenmeRexModel.Action2> getListeners() {
        return listeners;
    }

    public final ComponentProvider getComponentProvider() {
        return componentProvider;
    }

    public final List<T> getExtraList() {
        return extraList;
    }

    /**
     * Sends no Notify, so an adapter bound to dataList has to be told of the change by the caller.
     */
    public final void clear() {
        dataList.clear();
        loadType.setValue(LoadType.EMPTY);
    }

    public final FenmeRexModel.Consumer<Boolean> getInitLoadCallback() {
        // Throws Kotlin's UninitializedPropertyAccessException when unset, so call it only after a
        // component has set the callback.
        FenmeRexModel.Consumer<Boolean> callback = initLoadCallback;
        if (callback != null) {
            return callback;
        }
        throw new kotlin.UninitializedPropertyAccessException("lateinit property doInitLoad has not been initialized");
    }

    /**
     * Same rule as getInitLoadCallback; refresh() is the way to trigger it without throwing.
     */
    public final FenmeRexModel.Consumer<Boolean> getRefreshCallback() {
        FenmeRexModel.Consumer<Boolean> callback = refreshCallback;
        if (callback != null) {
            return callback;
        }
        throw new kotlin.UninitializedPropertyAccessException("lateinit property doRefresh has not been initialized");
    }

    /** Refreshes through the bound list component; does nothing while none is bound. */
    public final void refresh() {
        if (refreshCallback != null) {
            refreshCallback.accept(Boolean.TRUE);
        }
    }

    // Hands out a new load version, from the provider if one is set, else from the local counter.
    public final int nextLoadVersion() {
        IndexProvider provider = indexProvider;
        if (provider != null) {
            // The provider's number becomes currentVersion as given, so its numbers must grow for
            // isLatest to drop older results.
            return currentVersion = provider.nextIndex();
        }
        // Example: with versionCounter at 3 this returns 3, sets currentVersion to 3 and moves
        // versionCounter to 4, so a result tagged 2 then fails isLatest.
        int version = versionCounter;
        currentVersion = version;
        versionCounter = version + 1;
        return version;
    }

    public final void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    public final void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public final void setFooterProvider(FooterComponentProvider footerProvider) {
        this.footerProvider = footerProvider;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setScrollCallback(FenmeRexModel.Consumer<Integer> scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    public final void setRecyclerViewCallback(FenmeRexModel.Consumer<RecyclerView> recyclerViewCallback) {
        this.recyclerViewCallback = recyclerViewCallback;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public final void setComponentProvider(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }

    public final void setLoadingEnabled(boolean loadingEnabled) {
        this.loadingEnabled = loadingEnabled;
    }

    // Results of loads older than the current version are ignored.
    public final boolean isLatest(RecycleViewItem loadData) {
        // Example: with currentVersion 5, a result tagged 5 passes and one tagged 4 is dropped; a
        // larger tag also passes.
        return loadData.getPage() >= currentVersion;
    }

    /**
     * Passes the caller's notification on, then recomputes loadType only from whether any rows
     * remain, so it never sets FAILED or LOADING.
     */
    public final void notifyChange(Notify notify) {
        notifyCallback.accept(notify);
        loadType.setValue(!dataList.isEmpty() ? LoadType.SUCCESS : LoadType.EMPTY);
    }

    // Persistent listeners are kept; one-shot listeners are dropped after being called.
    public final void dispatchRefreshResult(boolean success) {
        // Persistent listeners run first. A listener must not add or remove refresh listeners
        // while being called, since the ArrayList iterators would then throw
        // ConcurrentModificationException.
        Iterator<FenmeRexModel.ResultCallback<Boolean>> iterator = refreshListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onResult(success);
        }
        Iterator<FenmeRexModel.ResultCallback<Boolean>> onceIterator = onceRefreshListeners.iterator();
        while (onceIterator.hasNext()) {
            onceIterator.next().onResult(success);
        }
        // Reached only after every one-shot listener ran, so if one throws, all of them stay
        // registered and are called again on the next result.
        onceRefreshListeners.clear();
    }

    /**
     * The callback receives the outcome of the next refresh only, whether it succeeds or fails.
     */
    public final void addOnceRefreshCallback(FenmeRexModel.ResultCallback<Boolean> callback) {
        onceRefreshListeners.add(callback);
    }

    public final void removeAt(int index) {
        // Out-of-range indexes are ignored without a notification; removing the last row sets
        // EMPTY, while other removals leave loadType as it is.
        if (index >= 0 && index < dataList.size()) {
            dataList.remove(index);
            notifyCallback.accept(new NotifyRemoved(index));
            if (dataList.isEmpty()) {
                loadType.setValue(LoadType.EMPTY);
            }
        }
    }

    public final void setRefreshCallback(FenmeRexModel.Consumer<Boolean> refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    public final void setLayoutConfig(LayoutConfig layoutConfig) {
        this.layoutConfig = layoutConfig;
    }

    public final void setIndexProvider(IndexProvider provider) {
        indexProvider = provider;
    }

    /**
     * Copies the given rows, so later changes to the passed list don't reach extraList.
     */
    public final void setExtraList(List<? extends T> list) {
        extraList.clear();
        extraList.addAll(list);
    }

    public final void setLoadState(LoadState state) {
        loadState = state;
    }

    public final void setNotifyCallback(FenmeRexModel.Consumer<Notify> notifyCallback) {
        this.notifyCallback = notifyCallback;
    }

    public final void addListener(FenmeRexModel.Action2 listener) {
        listeners.add(listener);
    }

    /**
     * doLoadData is the only required collaborator; everything else starts unset or at the
     * defaults set below.
     */
    public ValmeDexRecycleViewModel(FenmeRexModel.Consumer<RecycleViewItem> doLoadData) {
        super();
        loadDataCallback = doLoadData;
        registerIntentType(OnSelectedAction.class);
        registerIntentType(OnUnselectedAction.class);
        registerIntentType(OnRecycleViewCreated.class);
        registerIntentType(RefreshStarted.class);
        loadingModel = new PlaceholderComponent.PlaceholderModel();
        emptyModel = new TipTextComponent.TipTextModel();
        errorModel = new RetryComponent.RetryModel();
        loadMoreModel = new LoadMoreComponent.LoadMoreModel();
        // Both fields point to one model at first, so onRefreshResult writes the same error flag
        // twice until currentLoadMoreModel is replaced.
        currentLoadMoreModel = loadMoreModel;
        // Defaults: 20 rows a page; load-more, refresh and the automatic next page on; position 0;
        // visible; footer shown.
        pageSize = 20;
        loadMoreEnabled = true;
        refreshEnabled = true;
        autoLoadMore = true;
        currentPosition = new ObservableValue<>(Integer.valueOf(0));
        visibleState = new ObservableValue<>(Boolean.TRUE);
        showFooter = true;
        // An empty cursor means the first page, as RecycleViewItem.isFirstPage checks.
        pageCursor = "";
        sessionId = UUID.randomUUID().toString();
        loadState = LoadState.INIT;
        dataList = new ArrayList<>();
        extraList = new ArrayList<>();
        notifyCallback = notify -> {
        };
        loadType = new MutableLiveData<>(LoadType.LOADING);
        itemListeners = new ArrayList<>();
        listeners = new ArrayList<>();
        refreshListeners = new ArrayList<>();
        onceRefreshListeners = new ArrayList<>();
        // A vertical LinearLayoutConfig with zero spacing is the default layout.
        layoutConfig = new LinearLayoutConfig();
    }

    /**
     * An empty cache leaves everything as it was, so the loading view stays. It runs no isLatest
     * check, so it replaces whatever rows are shown when it arrives.
     */
    public final void onCacheLoaded(List<? extends T> list, RecycleViewItem loadData) {
        if (!list.isEmpty()) {
            dataList.clear();
            dataList.addAll(list);
            // Kept apart from dataList, so the cached rows remain after later loads change
            // dataList.
            cachedItems.clear();
            cachedItems.addAll(list);
            if (loadData.isRefresh()) {
                notifyCallback.accept(new NotifyDataRefreshed());
            } else {
                notifyCallback.accept(new NotifyDataChanged());
            }
            // CACHE_SUCCESS tells observers the rows came from cache, while loadState counts it as
            // SUCCESS.
            loadType.setValue(LoadType.CACHE_SUCCESS);
            loadState = LoadState.SUCCESS;
        }
    }

    /**
     * A stale request leaves the cursor alone. The visible flag becomes true only for "no_more"
     * and false for any other cursor; nothing is written when no load-more model is set.
     */
    public final void updatePageCursor(String pageCursor, RecycleViewItem loadData) {
        // Call this before onRefreshResult for the same request: the automatic next-page request
        // there takes a new version, after which this request fails isLatest. With the local
        // counter, a refresh tagged 4 moves currentVersion to 5, and a later call here is ignored.
        if (isLatest(loadData)) {
            this.pageCursor = pageCursor;
            LoadMoreModel model = currentLoadMoreModel;
            MutableLiveData<Boolean> data;
            if (model != null) {
                data = model.getVisibleFlag();
            } else {
                data = null;
            }
            if (data != null) {
                data.setValue(Boolean.valueOf("no_more".equals(pageCursor)));
            }
        }
    }

    /**
     * A null list means the page failed: the state becomes LOAD_MORE_FAIL, the footer error flag
     * is set and the rows stay as they are.
     */
    public final void onLoadMoreResult(List<? extends T> list, RecycleViewItem loadData) {
        if (isLatest(loadData)) {
            LoadState state = loadState;
            // While a full load is in flight (REFRESH or LOAD), the answer is handled as a refresh
            // and replaces the rows instead of appending to them.
            if (state != LoadState.REFRESH && state != LoadState.LOAD) {
                MutableLiveData<Boolean> data = null;
                if (list == null) {
                    loadState = LoadState.LOAD_MORE_FAIL;
                    LoadMoreModel model = currentLoadMoreModel;
                    if (model != null) {
                        data = model.getErrorFlag();
                    }
                    if (data != null) {
                        data.setValue(Boolean.TRUE);
                    }
                } else {
                    LoadMoreModel model = currentLoadMoreModel;
                    if (model != null) {
                        data = model.getErrorFlag();
                    }
                    if (data != null) {
                        data.setValue(Boolean.FALSE);
                    }
                    loadState = LoadState.SUCCESS;
                    // Example: with 20 rows and a page of 10, rows 20 to 29 are added and
                    // NotifyAppend(20, 10) is sent; an empty page sends nothing but still sets
                    // SUCCESS.
                    int index = dataList.size();
                    int count = list.size();
                    if (count > 0) {
                        dataList.addAll(list);
                        notifyCallback.accept(new NotifyAppend(index, count));
                    }
                }
            } else {
                onRefreshResult(list, loadData);
            }
        }
    }

    /**
     * A null loadData skips the version check. On failure the state falls back to INIT, and FAILED
     * is shown only when there are no rows, so cached or earlier rows stay on screen.
     */
    public final void onRefreshResult(List<? extends T> list, RecycleViewItem loadData) {
        if (loadData == null || isLatest(loadData)) {
            if (list == null) {
                loadState = LoadState.INIT;
                if (dataList.isEmpty()) {
                    loadType.setValue(LoadType.FAILED);
                }
                // The error flag goes on loadMoreModel even when currentLoadMoreModel is another
                // object.
                loadMoreModel.getErrorFlag().setValue(Boolean.TRUE);
                notifyCallback.accept(new NotifyLoadFailed());
                dispatchRefreshResult(false);
            } else {
                loadMoreModel.getErrorFlag().setValue(Boolean.FALSE);
                LoadMoreModel model = currentLoadMoreModel;
                MutableLiveData<Boolean> data;
                if (model != null) {
                    data = model.getErrorFlag();
                } else {
                    data = null;
                }
                if (data != null) {
                    data.setValue(Boolean.FALSE);
                }
                loadState = LoadState.SUCCESS;
                // Rows are replaced, not merged; an empty list leaves the list empty and loadType
                // at EMPTY.
                dataList.clear();
                dataList.addAll(list);
                // NotifyDataRefreshed with no scroll position goes out for requests marked as
                // refresh; NotifyDataChanged goes out for the rest, including a null loadData.
                if (loadData != null && loadData.isRefresh()) {
                    notifyCallback.accept(new NotifyDataRefreshed());
                } else {
                    notifyCallback.accept(new NotifyDataChanged());
                }
                loadType.setValue(!dataList.isEmpty() ? LoadType.SUCCESS : LoadType.EMPTY);
                // Listeners see the new rows and the new loadType, since both are set before they
                // are called.
                dispatchRefreshResult(true);
                // Start loading the next page right away when more pages are available.
                if (autoLoadMore && isLoadMoreEnabled() && loadType.getValue() == LoadType.SUCCESS && !"no_more".equals(pageCursor)) {
                    // The check reads the model's pageCursor as it stands, so it relies on
                    // updatePageCursor having stored this response's cursor; the new request takes
                    // a new version, which makes every older request stale.
                    loadState = LoadState.LOAD_MORE;
                    loadDataCallback.accept(new RecycleViewItem(pageCursor, nextLoadVersion()));
                }
            }
        }
    }

    /**
     * One load request: the cursor to load from and the version it was issued under. refresh and
     * diffKey are set after construction and take no part in equals or hashCode. pageCursor must
     * not be null, since equals, hashCode and isFirstPage call methods on it.
     */
    public static final class RecycleViewItem {
        /**
         * Defaults to false, so a new request counts as load-more until it is marked.
         */
        public boolean refresh;
        public final String pageCursor;
        public final int loadVersion;
        // Set on the first-page request from the model's diffKey.
        public String diffKey;

        public final void setDiffKey(String diffKey) {
            this.diffKey = diffKey;
        }

        public final boolean isRefresh() {
            return refresh;
        }

        public final int getPage() {
            return loadVersion;
        }

        public final String getCursor() {
            return pageCursor;
        }

        /**
         * getCursor, getQuery and getId all return pageCursor.
         */
        public final String getQuery() {
            return pageCursor;
        }

        /** The request as the server knows it: its page cursor. */
        public final String getId() {
            return pageCursor;
        }

        public final boolean isLoadMore() {
            return !refresh;
        }

        public final boolean isFirstPage() {
            return pageCursor.length() == 0;
        }

        public RecycleViewItem(String pageCursor, int loadVersion) {
            this.pageCursor = pageCursor;
            this.loadVersion = loadVersion;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RecycleViewItem)) {
                return false;
            }
            RecycleViewItem that = (RecycleViewItem) other;
            if (!pageCursor.equals(that.pageCursor)) {
                return false;
            }
            return loadVersion == that.loadVersion;
        }

        @Override
        public int hashCode() {
            // Example: cursor "" (hash 0) with version 3 gives 3.
            return pageCursor.hashCode() * 31 + loadVersion;
        }

        @Override
        public String toString() {
            return "RecycleViewItem(pageCursor=" + pageCursor + ", loadVersion=" + loadVersion + ")";
        }
    }

    /**
     * Value class compared by position alone.
     */
    public static final class OnSelectedAction {
        public final int position;

        public final int getPosition() {
            return position;
        }

        public OnSelectedAction(int position) {
            this.position = position;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnSelectedAction)) {
                return false;
            }
            OnSelectedAction that = (OnSelectedAction) other;
            return position == that.position;
        }

        @Override
        public int hashCode() {
            return position;
        }

        @Override
        public String toString() {
            return "OnSelectedAction(position=" + position + ")";
        }
    }

    /**
     * Value class compared by position alone, like OnSelectedAction.
     */
    public static final class OnUnselectedAction {
        public final int position;

        public OnUnselectedAction(int position) {
            this.position = position;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnUnselectedAction)) {
                return false;
            }
            OnUnselectedAction that = (OnUnselectedAction) other;
            return position == that.position;
        }

        @Override
        public int hashCode() {
            return position;
        }

        @Override
        public String toString() {
            return "OnUnselectedAction(position=" + position + ")";
        }
    }

    // Sent when a full refresh is requested.
    public static final class RefreshStarted {
        public final boolean showRefreshing;
        public final boolean loadMore;

        public RefreshStarted(boolean showRefreshing, boolean loadMore) {
            this.showRefreshing = showRefreshing;
            this.loadMore = loadMore;
        }
    }

    /**
     * Carries the list view once it is created. RecyclerView does not override equals, so two
     * actions match only for the same view instance; recycleView must not be null for equals and
     * hashCode.
     */
    public static final class OnRecycleViewCreated {
        public final RecyclerView recycleView;

        public OnRecycleViewCreated(RecyclerView recycleView) {
            this.recycleView = recycleView;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnRecycleViewCreated)) {
                return false;
            }
            OnRecycleViewCreated that = (OnRecycleViewCreated) other;
            if (!recycleView.equals(that.recycleView)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return recycleView.hashCode();
        }

        @Override
        public String toString() {
            return "OnRecycleViewCreated(recycleView=" + recycleView + ")";
        }
    }

    /**
     * onLoadMoreResult treats REFRESH and LOAD as a full load in flight; the model's own methods
     * set INIT, LOAD_MORE, LOAD_MORE_FAIL and SUCCESS.
     */
    public enum LoadState {
        INIT,
        LOAD,
        LOAD_MORE,
        LOAD_MORE_FAIL,
        REFRESH,
        SUCCESS
    }

    /** Decides whether a load-more request goes ahead. */
    public interface LoadMorePredicate {
        boolean shouldLoadMore(RecycleViewItem loadData);
    }

    /**
     * Marker for the adapter updates sent through notifyCallback; the receiver tells them apart by
     * their concrete class.
     */
    public interface Notify {}

    /**
     * Whole-list change, sent for loads that are not marked as refresh.
     */
    public static final class NotifyDataChanged implements Notify {}

    public static final class NotifyDataRefreshed implements Notify {
        // The position the list shows once the refreshed rows are in; below 0 it stays where it is.
        public final int scrollPosition;

        public NotifyDataRefreshed() {
            this(-1);
        }

        public NotifyDataRefreshed(int scrollPosition) {
            this.scrollPosition = scrollPosition;
        }
    }

    /**
     * count rows were added starting at index, which is the old size of dataList. Example: index
     * 20 and count 10 hash to 630.
     */
    public static final class NotifyAppend implements Notify {
        public final int index;
        public final int count;

        public final int getCount() {
            return count;
        }

        public final int getIndex() {
            return index;
        }

        public NotifyAppend(int index, int count) {
            this.index = index;
            this.count = count;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NotifyAppend)) {
                return false;
            }
            NotifyAppend that = (NotifyAppend) other;
            if (index != that.index) {
                return false;
            }
            return count == that.count;
        }

        @Override
        public int hashCode() {
            return index * 31 + count;
        }

        @Override
        public String toString() {
            return "NotifyAppend(index=" + index + ", count=" + count + ")";
        }
    }

    /** Rows index .. index + count - 1 changed in place. */
    public static final class NotifyRangeChange implements Notify {
        /**
         * Has no equals, so two instances compare by identity.
         */
        public final int index;
        public final int count;

        public NotifyRangeChange(int index, int count) {
            this.index = index;
            this.count = count;
        }
    }

    /**
     * One row at index changed; equality and hash use index alone.
     */
    public static final class NotifyItemChange implements Notify {
        public final int index;

        public final int getIndex() {
            return index;
        }

        public NotifyItemChange(int index) {
            this.index = index;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NotifyItemChange)) {
                return false;
            }
            NotifyItemChange that = (NotifyItemChange) other;
            return index == that.index;
        }

        @Override
        public int hashCode() {
            return index;
        }

        @Override
        public String toString() {
            return "NotifyItemChange(index=" + index + ")";
        }
    }

    /**
     * Sent by removeAt after the row at index has been taken out of dataList.
     */
    public static final class NotifyRemoved implements Notify {
        public final int index;

        public final int getIndex() {
            return index;
        }

        public NotifyRemoved(int index) {
            this.index = index;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NotifyRemoved)) {
                return false;
            }
            NotifyRemoved that = (NotifyRemoved) other;
            return index == that.index;
        }

        @Override
        public int hashCode() {
            return index;
        }

        @Override
        public String toString() {
            return "NotifyRemoved(index=" + index + ")";
        }
    }

    /**
     * Sent by onRefreshResult when a full load returns null; a failed page load sends none.
     */
    public static final class NotifyLoadFailed implements Notify {}

    /**
     * Overall list state published through loadType. CACHE_SUCCESS comes only from onCacheLoaded,
     * and FAILED only from a failed refresh while no rows are shown.
     */
    public enum LoadType {
        LOADING,
        CACHE_SUCCESS,
        SUCCESS,
        FAILED,
        EMPTY
    }

    /**
     * Factory for the four state views: load-more footer, loading, empty and error; the load-more
     * view must use a LoadMoreModel or a subtype of it.
     */
    public interface ComponentProvider {
        ValmeDexUiComponent<? extends LoadMoreModel> createLoadMoreComponent();

        ValmeDexUiComponent<?> createLoadingComponent();

        ValmeDexUiComponent<?> createEmptyComponent();

        ValmeDexUiComponent<?> createErrorComponent();
    }

    public interface FooterComponentProvider {
        List<ValmeDexUiComponent<?>> getComponents();
    }

    public interface HeaderComponentProvider {
        List<ValmeDexUiComponent<?>> getComponents();
    }

    /**
     * Base of the layout settings held in layoutConfig; enabled starts true and every spacing and
     * the offset start at 0.
     */
    public static class LayoutConfig {
        public int offset;
        public boolean enabled = true;

        public final boolean isEnabled() {
            return enabled;
        }

        public final int getOffset() {
            return offset;
        }

        public final void setOffset(int offset) {
            this.offset = offset;
        }

        // Space above the first row of a grid.
        public int topSpacing;

        // Space before the first and after the last row of a list.
        public int startSpacing;
        public int endSpacing;

        // Headers and footers get no spacing when set.
        public boolean ignoreLeaderAndTailer;

        public final int getTopSpacing() {
            return topSpacing;
        }

        public final int getStartSpacing() {
            return startSpacing;
        }

        public final int getEndSpacing() {
            return endSpacing;
        }

        public final boolean ignoreLeaderAndTailer() {
            return ignoreLeaderAndTailer;
        }
    }

    /**
     * The no-argument form is vertical; the orientation is fixed once built, while the spacings
     * can change.
     */
    public static final class LinearLayoutConfig extends LayoutConfig {
        public int spacing;
        public int edgeSpacing;
        public final boolean vertical;

        public final int getSpacing() {
            return spacing;
        }

        public final int getEdgeSpacing() {
            return edgeSpacing;
        }

        public final boolean isVertical() {
            return vertical;
        }

        public final void setSpacing(int spacing) {
            this.spacing = spacing;
        }

        public final void setEdgeSpacing(int edgeSpacing) {
            this.edgeSpacing = edgeSpacing;
        }

        public LinearLayoutConfig(boolean vertical) {
            this.vertical = vertical;
        }

        public LinearLayoutConfig() {
            this(true);
        }
    }

    /**
     * spanCount is fixed at construction; the three spacings start at 0 and can change.
     */
    public static class GridLayoutConfig extends LayoutConfig {
        public int horizontalSpacing;
        public int verticalSpacing;
        public int edgeSpacing;
        public final int spanCount;

        public final int getHorizontalSpacing() {
            return horizontalSpacing;
        }

        public final int getEdgeSpacing() {
            return edgeSpacing;
        }

        public final int getSpanCount() {
            return spanCount;
        }

        public final int getVerticalSpacing() {
            return verticalSpacing;
        }

        public final void setHorizontalSpacing(int horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
        }

        public final void setEdgeSpacing(int edgeSpacing) {
            this.edgeSpacing = edgeSpacing;
        }

        public final void setVerticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
        }

        public GridLayoutConfig(int spanCount) {
            this.spanCount = spanCount;
        }
    }

    /**
     * Adds fullSpan, which is false by default.
     */
    public static final class StaggeredGridLayoutConfig extends GridLayoutConfig {
        public boolean fullSpan;

        public StaggeredGridLayoutConfig(int spanCount) {
            super(spanCount);
        }
    }

    /**
     * Source of load versions for nextLoadVersion; each call counts as a new version.
     */
    public interface IndexProvider {
        int nextIndex();
    }
}
