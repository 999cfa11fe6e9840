/*
 * Hosts the my-creations page as a fragment whose layout, components and event handlers come from
 * an inner page delegate built on ValmeDexCreatePageViewModel. createPageDelegate stores the
 * delegate in a field, and the other methods reach the view model through it, doing nothing while
 * it or the view model is null. On resume the fragment reads two preference flags that ask for a
 * refresh, scrolls to the top, triggers the list's refresh and clears the flag it handled. The
 * exposure tracker is resumed in onResume and paused in onPause, so its state follows the
 * fragment's lifecycle.
 */
package com.velbeno.gifshow.valmedex.my.create;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.my.create.item.ValmeDexMyWorkListHeadComponent;

import app.valmedex.component.BaseViewModel;
import component.PageDelegate;
import component.PageViewModel;

import itemevent.ItemClickEvent;
import itemevent.ItemLongClickEvent;

import page.ScrollToTopHandler;

import preference.PreferenceStore;

import recycler.RecycleViewComponent;

import kotlin.jvm.internal.Intrinsics;

import taskevent.TaskCancelEvent;
import taskevent.TaskRetryEvent;

import workdata.WorkGroup;

import workevent.WorkDeleteEvent;
import workevent.WorkDownloadEvent;
import workevent.WorkFavorEvent;

public final class ValmeDexMyCreateFragment extends FenmeRexFragment implements ScrollToTopHandler {
    public ValmeDexMyCreateFragment() {}

    @Override
    public boolean enableLazyLoad() {
        return false;
    }

    /**
     * The field must be set here because onResume, onPause and scrollToTop all read the delegate
     * from it.
     */
    @Override
    public PageDelegate<?> createPageDelegate(Bundle bundle) {
        CreatePageDelegate pageDelegate = new CreatePageDelegate();
        this.delegate = pageDelegate;
        Intrinsics.checkNotNull(pageDelegate);
        return pageDelegate;
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceStore eController = PreferenceStore.INSTANCE;
        if (eController.getBoolean("refresh_my_create_page", false)) {
            this.scrollToTop();
            CreatePageDelegate pageDelegate = this.delegate;
            ValmeDexCreatePageViewModel viewModel;
            ValmeDexRecycleViewModel<WorkGroup> recycleModel;
            if (pageDelegate != null) {
                viewModel = (ValmeDexCreatePageViewModel) pageDelegate.getViewModel();
                if (viewModel != null) {
                    recycleModel = viewModel.getRecycleModel();
                    if (recycleModel != null) {
                        // A refresh is skipped while a load or refresh is already running, and the
                        // flag is still cleared below without starting a second request.
                        if (recycleModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.LOAD && recycleModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.REFRESH) {
                            recycleModel.getRefreshTrigger().call(true);
                        }
                    }
                }
            }

            // The flag is cleared whether or not a refresh started, so each time it is set it acts
            // once.
            eController.put("refresh_my_create_page", false);
        } else if (eController.getBoolean("created_changed", false)) {
            // Reached only when refresh_my_create_page was not set; this branch refreshes without
            // checking the load state, and if both flags are set this one waits for the next
            // resume.
            this.scrollToTop();
            CreatePageDelegate pageDelegate = this.delegate;
            ValmeDexCreatePageViewModel viewModel;
            ValmeDexRecycleViewModel<WorkGroup> recycleModel;

            if (pageDelegate != null) {
                viewModel = (ValmeDexCreatePageViewModel) pageDelegate.getViewModel();
                if (viewModel != null) {
                    recycleModel = viewModel.getRecycleModel();
                    if (recycleModel != null) {
                        BaseViewModel.Callback<Boolean> refreshTrigger = recycleModel.getRefreshTrigger();
                        if (refreshTrigger != null) {
                            refreshTrigger.call(true);
                        }
                    }
                }
            }

            eController.put("created_changed", false);
        }

        // Runs on every resume, whichever flag, if any, was handled.
        CreatePageDelegate pageDelegate = this.delegate;
        if (pageDelegate != null) {
            ValmeDexCreatePageViewModel viewModel = (ValmeDexCreatePageViewModel) pageDelegate.getViewModel();
            if (viewModel != null) {
                viewModel.exposureTracker.resume();
            }
        }

    }

    @Override
    public void scrollToTop() {
        CreatePageDelegate pageDelegate = this.delegate;
        ValmeDexCreatePageViewModel viewModel;
        ValmeDexRecycleViewModel<WorkGroup> recycleModel;
        MutableLiveData<Integer> scrollPosition;
        if (pageDelegate != null && (viewModel = (ValmeDexCreatePageViewModel) pageDelegate.getViewModel()) != null
                && (recycleModel = viewModel.getRecycleModel()) != null) {
            scrollPosition = recycleModel.getScrollPosition();
        } else {
            scrollPosition = null;
        }
        // With no delegate, view model or list model there is nothing to scroll, and the call does
        // nothing.
        if (scrollPosition != null) {
            scrollPosition.setValue(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CreatePageDelegate pageDelegate = this.delegate;
        if (pageDelegate != null) {
            ValmeDexCreatePageViewModel viewModel = (ValmeDexCreatePageViewModel) pageDelegate.getViewModel();
            if (viewModel != null) {
                viewModel.exposureTracker.pause();
            }
        }

    }

    /**
     * Builds the page's view components and binds events to handlers; its constructor ties it to
     * ValmeDexCreatePageViewModel.
     */
    public final class CreatePageDelegate extends PageDelegate {
        /**
         * The header goes into the selector view stub and the list, with items from
         * CreateItemFactory, into the recycle view stub; both take their models from the same view
         * model.
         */
        @Override
        public void onCreateComponents(PageViewModel pageViewModel) {
            ValmeDexCreatePageViewModel viewModel = (ValmeDexCreatePageViewModel) pageViewModel;
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            this.addComponent(new ValmeDexMyWorkListHeadComponent(viewModel.getHeadModel()), R.id.valmedex_view_stub_selector);
            this.addComponent(new RecycleViewComponent<WorkGroup>(viewModel.getRecycleModel(), new CreateItemFactory(viewModel)), R.id.valmedex_view_stub_recycle_view);
        }

        /**
         * Each event class gets its own handler; all but the task cancel event get a handler built
         * on the view model, while that one uses the shared TaskCancelHandler instance. The list
         * listener receives the fragment itself.
         */
        @Override
        public void onRegisterActions(PageViewModel pageViewModel) {
            ValmeDexCreatePageViewModel viewModel = (ValmeDexCreatePageViewModel) pageViewModel;
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            this.registerAction(ItemClickEvent.class, new ItemClickHandler<>(viewModel));
            this.registerAction(ItemLongClickEvent.class, new ItemLongClickHandler<>(viewModel));
            this.registerAction(WorkDeleteEvent.class, new WorkDeleteHandler<>(viewModel));
            this.registerAction(WorkFavorEvent.class, new WorkFavorHandler<>(viewModel));
            this.registerAction(TaskRetryEvent.class, new TaskRetryHandler<>(viewModel));
            this.registerAction(TaskCancelEvent.class, TaskCancelHandler.INSTANCE);
            this.registerAction(WorkDownloadEvent.class, new WorkDownloadHandler<>(viewModel));
            viewModel.getRecycleModel().addListener(new CreateListListener(ValmeDexMyCreateFragment.this));
        }

        @Override
        public int getLayoutResId() {
            return 2131558665;
        }

        @Override
        public void onReset() {
            super.onReset();
            ((ValmeDexCreatePageViewModel) this.getViewModel()).getHeadModel().getSelectedLiveData().setValue(ValmeDexMyWorkListHeadComponent.SelectedType.ALL.getValue());
            ((ValmeDexCreatePageViewModel) this.getViewModel()).getRecycleModel().getScrollPosition().setValue(0);
        }

        public CreatePageDelegate() {
            // Passing the view model class lets the casts to ValmeDexCreatePageViewModel in this
            // fragment hold.
            super(ValmeDexMyCreateFragment.this, ValmeDexCreatePageViewModel.class);
        }
    }

    /**
     * Null until createPageDelegate runs.
     */
    public CreatePageDelegate delegate;
}
