package com.velbeno.gifshow.page.cost;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;
import com.kwai.library.widget.refresh.RefreshLayout;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.utility.KLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kcmp.tag.TagQuery;
import pageconfig.RecyclerPageConfig;
import paging.PageList;
import paging.PageListObserver;
import recycler.FragmentPresenter;
import recycler.RecyclerViewPresenter;
import recycler.RefreshPresenter;
import recycler.TipsPresenter;
import refresh.RefreshController;

/**
 * A list page of the presenter list API that records the times of its load stages. The subclass
 * names its layout (a RecyclerView with id recycler_view, under a RefreshLayout with id
 * refresh_layout where the page pulls to refresh), its page list and its adapter; the page's
 * presenter (createPresenter) puts the list on the view, runs the pull, the loading and empty
 * tips, and is bound to what getBindingObjects gives. Page params come from the arguments under
 * KEY_PAGE_PARAMS.
 */
public abstract class RecyclerFragmentWithStageTrace<MODEL> extends Fragment implements TagQuery {
    public static final String KEY_PAGE_PARAMS = "page_params";
    /** Rows left below the last visible one when the next page is asked for, without and with preload. */
    private static final int LOAD_MORE_THRESHOLD = 1;
    private static final int PRELOAD_THRESHOLD = 6;

    public RecyclerView mRecyclerView;
    public RefreshLayout refreshLayout;
    private PageList<?, MODEL> pageList;
    private RecyclerPageConfig<MODEL> pageAdapter;
    private RefreshController pageRefreshController;
    private PresenterV2 pagePresenter;
    private final RefreshStatus refreshStatus = new RefreshStatus();
    /** Stage name to the uptime it was reached at, in order. */
    private final Map<String, Long> stages = new LinkedHashMap<>();

    private final PageListObserver listObserver = new PageListObserver() {
        @Override
        public void onItemsChanged(boolean refreshed) {
            pageAdapter.setList(pageList.getItems());
            pageAdapter.notifyDataSetChanged();
        }
    };

    public abstract PageList<?, MODEL> createPageList();

    public abstract RecyclerPageConfig<MODEL> createFeedAdapter();

    public abstract int getLayoutResId();

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        markStage("createView");
        return onCreatePageView(inflater, container, savedInstanceState);
    }

    public View onCreatePageView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onPageViewCreated(view, savedInstanceState);
    }

    /**
     * Finds the list, makes the page list, the adapter, the refresh controller (reset when the
     * view goes) and the page presenter; with auto refresh the first page is asked for.
     */
    public void onPageViewCreated(View view, Bundle savedInstanceState) {
        mRecyclerView = view instanceof RecyclerView ? (RecyclerView) view : view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        pageList = createPageList();
        pageAdapter = createFeedAdapter();
        pageList.registerObserver(listObserver);
        pageRefreshController = createRefreshController();
        pagePresenter = createPresenter();
        pagePresenter.create(view);
        pagePresenter.bind(getBindingObjects().toArray());
        markStage("viewCreated");
        if (isAutoRefreshEnabled()) {
            refreshContent();
        }
    }

    /** The page's presenter: the list on the view, the pull to refresh and the tips. */
    public PresenterV2 createPresenter() {
        PresenterV2 presenter = new PresenterV2();
        presenter.add(new RecyclerViewPresenter());
        presenter.add(new FragmentPresenter(this));
        RefreshPresenter refreshPresenter = new RefreshPresenter(refreshLayout, true, false);
        refreshPresenter.setCallback(createPageCallback());
        presenter.add(refreshPresenter);
        presenter.add(new TipsPresenter());
        return presenter;
    }

    /** What a pull does: by default it reloads the list. */
    public RefreshPresenter.Callback createPageCallback() {
        return new RefreshPresenter.Callback() {
            @Override
            public void onPullRefresh() {
                refreshContent();
            }

            @Override
            public void onRefreshFinished() {
            }
        };
    }

    /** The controller of the refresh indicator: the refresh layout's spinner. */
    public RefreshController createRefreshController() {
        return new LayoutRefreshController();
    }

    public RecyclerView.LayoutManager buildLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public RecyclerPageConfig<MODEL> getPageAdapter() {
        return pageAdapter;
    }

    public PageList<?, MODEL> getPageList() {
        return pageList;
    }

    public RefreshStatus getRefreshStatus() {
        return refreshStatus;
    }

    /** The page's params from its arguments, or null. */
    public Serializable getPageParams() {
        Bundle arguments = getArguments();
        return arguments == null ? null : arguments.getSerializable(KEY_PAGE_PARAMS);
    }

    /** The page's url for logging, or null. */
    public String getUrl() {
        return null;
    }

    /** Loads the first page again. */
    public void refreshContent() {
        if (pageList != null) {
            pageList.reload();
        }
    }

    /** The page became the selected one of its container; it reloads when isRefreshEnabled. */
    public void onPageSelected() {
        markStage("selected");
        if (isRefreshEnabled()) {
            refreshContent();
        }
    }

    /** Marks the page's trace start; the stages after it are logged against it. */
    public void attachPageTrace() {
        markStage("trace");
    }

    public boolean isAutoRefreshEnabled() {
        return true;
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    public boolean isPullToRefreshEnabled() {
        return true;
    }

    public boolean isLoadingDisabled() {
        return false;
    }

    /** Whether the next page is asked for well before the end of the list. */
    public boolean isPreloadEnabled() {
        return true;
    }

    /** How many rows before the end the next page is asked for. */
    public int getLoadMoreThreshold() {
        return isPreloadEnabled() ? PRELOAD_THRESHOLD : LOAD_MORE_THRESHOLD;
    }

    /** The objects the page's presenter is bound to: the page and its list. */
    public List<Object> getBindingObjects() {
        List<Object> objects = new ArrayList<>();
        objects.add(this);
        objects.add(pageList);
        return objects;
    }

    @Override
    public Object getObjectByTag(String tag) {
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        map.put(RecyclerFragmentWithStageTrace.class, getObjectByTag(tag));
        return map;
    }

    /** Records that the page reached the stage now, and logs its time since the view was asked for. */
    public void markStage(String stage) {
        long now = SystemClock.uptimeMillis();
        Long start = stages.get("createView");
        stages.put(stage, now);
        KLogger.info("PageStage", getClass().getSimpleName() + " " + stage
                + (start == null ? "" : " +" + (now - start) + "ms"));
    }

    /** The uptime the stage was reached at, or null. */
    public Long getStageTime(String stage) {
        return stages.get(stage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pageRefreshController != null) {
            pageRefreshController.reset();
        }
        if (pagePresenter != null) {
            pagePresenter.destroy();
        }
        if (pageList != null) {
            pageList.unregisterObserver(listObserver);
            pageList.release();
        }
        mRecyclerView = null;
        refreshLayout = null;
    }

    /** Whether the page can refresh now: its list exists and loads nothing. */
    public final class RefreshStatus {
        public boolean isReady() {
            return pageList != null && !pageList.isLoading();
        }
    }

    /** Shows the refresh layout's spinner while a refresh runs. */
    private final class LayoutRefreshController implements RefreshController {
        private int state;

        @Override
        public void show() {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(true);
            }
        }

        @Override
        public void hide() {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onRefreshStart() {
            state = 1;
        }

        @Override
        public void onScroll(float range, float elapse) {
        }

        @Override
        public int getState() {
            return state;
        }

        @Override
        public void finish() {
            state = 0;
            hide();
        }

        @Override
        public void reset() {
            state = 0;
            hide();
        }
    }
}
