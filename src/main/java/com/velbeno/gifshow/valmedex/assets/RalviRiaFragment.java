/*
 * Hosts the page that lists the user's created works, with a type selector header above a paged
 * grid. The page subscribes to work, favourite and task events, which update the shared page view
 * model. On pause, the view model's tracked active items are moved into a parked map; on resume
 * they are restored. Also on resume, two preference flags are checked, and either one resets
 * paging and reloads the list. The page index can also be reset from outside through
 * resetPageIndex.
 */
package com.velbeno.gifshow.valmedex.assets;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexAssetPageEvent;
import com.velbeno.gifshow.valmedex.assets.item.ValmeDexMyWorkListHeadComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import favorevent.FavorAddEvent;
import favorevent.FavorRemoveEvent;
import favorevent.FavorSyncEvent;

import list.KLingRecycleViewComponent;

import model.WorkTaskList;

import page.PageIndexResettable;

import prefs.KLingPreferences;

import taskevent.TaskFinishEvent;
import taskevent.TaskStartEvent;

import tracker.ActiveItemTracker;

import util.RootViewHelper;

import viewmodel.KLingViewModel;

import workevent.WorkChangeEvent;
import workevent.WorkRemoveEvent;

import java.util.Map;

public final class RalviRiaFragment extends FenmeRexFragment implements PageIndexResettable {
    public static final Companion Companion = new Companion();

    /**
     * This is an inner class, so it reaches the enclosing fragment for its context, observers and
     * event handlers, and it is bound to the create-page view model type.
     */
    public final class AssetsPage extends FenmeRexPage {
        @Override
        public void refresh() {
            // After the base refresh, sets the header selection back to ALL and the list's page
            // index back to 0.
            super.refresh();
            ((ValmeDexCreatePageViewModel)model()).getWorkListHead().getTypeLiveData().setValue(ValmeDexMyWorkListHeadComponent.SelectedType.ALL.getValue());
            ((ValmeDexCreatePageViewModel)model()).getRecycleViewModel().getPageIndex().setValue(0);
        }

        public AssetsPage() {
            super(RalviRiaFragment.this, ValmeDexCreatePageViewModel.class);
        }

        @Override
        public void buildPage(KLingViewModel viewModel) {
            // The context is null while the fragment is detached, and in that case the root view
            // adjustment is skipped.
            Context context = RalviRiaFragment.this.getContext();
            if (context != null) {
                RootViewHelper.adjust(context, rootView());
            }
            // Each component is placed into the view stub with the given id: the selector goes in
            // the header stub and the grid list in the recycle view stub.
            addComponent(new ValmeDexMyWorkListHeadComponent(((ValmeDexCreatePageViewModel)viewModel).getWorkListHead()), R.id.valmedex_view_stub_selector);
            addComponent(new KLingRecycleViewComponent<>(((ValmeDexCreatePageViewModel)viewModel).getRecycleViewModel(), new RalviRiaItemBinder((ValmeDexCreatePageViewModel)viewModel)), R.id.valmedex_view_stub_recycle_view);
        }

        @Override
        public void onPageCreated(KLingViewModel viewModel) {
            // Every handler except the task-start one gets the page's view model so it can change
            // list state. The task-start handler is a shared instance that takes no view model.
            observableRxEvent(WorkChangeEvent.class, new OnWorkChange((ValmeDexCreatePageViewModel)viewModel));
            observableRxEvent(WorkRemoveEvent.class, new OnWorkRemove((ValmeDexCreatePageViewModel)viewModel));
            observableRxEvent(FavorAddEvent.class, new OnFavorAdd((ValmeDexCreatePageViewModel)viewModel));
            observableRxEvent(FavorRemoveEvent.class, new OnFavorRemove((ValmeDexCreatePageViewModel)viewModel));
            observableRxEvent(TaskFinishEvent.class, new OnTaskFinish((ValmeDexCreatePageViewModel)viewModel));
            observableRxEvent(TaskStartEvent.class, OnTaskStart.INSTANCE);
            observableRxEvent(FavorSyncEvent.class, new OnFavorSync((ValmeDexCreatePageViewModel)viewModel));
            ((ValmeDexCreatePageViewModel)viewModel).getRecycleViewModel().addObserver(new AssetsListObserver(RalviRiaFragment.this));
            observableRxEvent(ValmeDexAssetPageEvent.class, new OnAssetPageEvent(this));
        }

        @Override
        public int layoutId() {
            return 2131558678;
        }
    }

    @Override
    public boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    public void resetPageIndex() {
        // Every link in the chain can be null, for example before the page has been created, and
        // then the call does nothing.
        FenmeRexPage page = getComponentPage();
        MutableLiveData<Integer> mutableLiveData = null;
        ValmeDexCreatePageViewModel viewModel = page != null ? (ValmeDexCreatePageViewModel)page.pageViewModel() : null;
        if (viewModel != null) {
            ValmeDexRecycleViewModel<WorkTaskList> recycleViewModel = viewModel.getRecycleViewModel();
            if (recycleViewModel != null) {
                mutableLiveData = recycleViewModel.getPageIndex();
            }
        }
        if (mutableLiveData != null) {
            mutableLiveData.setValue(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FenmeRexPage page = getComponentPage();
        if (page != null) {
            ValmeDexCreatePageViewModel model = (ValmeDexCreatePageViewModel)page.pageViewModel();
            if (model != null) {
                // Park the active items until the page is resumed
                ActiveItemTracker pendingUpdates = model.pendingUpdates;
                // Entries are copied key by key, so a key that is already parked is overwritten.
                // Clearing the active map afterwards means no item counts as active while the
                // fragment is paused.
                for (Map.Entry entry : pendingUpdates.active.entrySet()) {
                    ((Map) pendingUpdates.paused).put(entry.getKey(), entry.getValue());
                }
                pendingUpdates.active.clear();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FenmeRexPage page = getComponentPage();
        if (page != null) {
            ValmeDexCreatePageViewModel model = (ValmeDexCreatePageViewModel)page.pageViewModel();
            if (model != null) {
                KLingPreferences sp = KLingPreferences.INSTANCE;
                // Because of the else-if, only one flag is handled per resume. If both are set,
                // "created_changed" stays set until a later resume finds "refresh_my_create_page"
                // cleared.
                if (sp.getBoolean("refresh_my_create_page", false)) {
                    resetPageIndex();
                    ValmeDexRecycleViewModel<WorkTaskList> recycleModel = model.getRecycleViewModel();
                    // A refresh is triggered only when the list is not already loading or
                    // refreshing, so two loads are not started together. The flag is cleared
                    // either way.
                    if (recycleModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.LOAD && recycleModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.REFRESH) {
                        recycleModel.getRefreshTrigger().trigger(Boolean.TRUE);
                    }
                    sp.put("refresh_my_create_page", Boolean.FALSE);
                } else if (sp.getBoolean("created_changed", false)) {
                    resetPageIndex();
                    // Unlike the branch above, this refresh is triggered without checking the load
                    // state.
                    model.getRecycleViewModel().getRefreshTrigger().trigger(Boolean.TRUE);
                    sp.put("created_changed", Boolean.FALSE);
                }
                // Restore the parked items that are not active again
                ActiveItemTracker pendingUpdates = model.pendingUpdates;
                for (Map.Entry entry : pendingUpdates.paused.entrySet()) {
                    // A parked item is put back and resumed only if its key did not become active
                    // again while paused. If the key is already active, the active value is kept
                    // and the parked one is dropped.
                    if (!pendingUpdates.active.containsKey(entry.getKey())) {
                        ((Map) pendingUpdates.active).put(entry.getKey(), entry.getValue());
                        pendingUpdates.resume((ActiveItemTracker.Item) entry.getValue());
                    }
                }
                // Clearing the parked map means the next pause starts from an empty set.
                pendingUpdates.paused.clear();
            }
        }
    }

    @Override
    public FenmeRexPage<?> createPage(Bundle args) {
        return new AssetsPage();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
