/*
 * Holds the state for the created-works page: the header selection model, the paged grid list
 * model and its data loader, the page state, and the tracker of active items that the fragment
 * parks and restores. The constructor sets up the list with placeholders and grid settings and
 * connects the header so each selection changes the content filter and fires a reload. Load
 * actions from the list are run as coroutines, and loaded pages pass through the work list
 * response handler.
 */
package com.velbeno.gifshow.valmedex.assets;

import app.context.AppContextHolder;

import com.velbeno.gifshow.valmedex.assets.item.ValmeDexMyWorkListHeadComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import createpage.LoadActionBlock;
import createpage.PlaceholderItem;

import loader.ValmeDexAdapterDataLoader;

import model.WorkTaskList;

import pagestate.PageStateModel;

import tracker.ActiveItemTracker;

import util.DimensionUtils;

import viewmodel.ActionDispatcher;
import viewmodel.KLingViewModel;

import java.util.ArrayList;

public final class ValmeDexCreatePageViewModel extends KLingViewModel implements ActionDispatcher.Handler {
    /**
     * These are the current filter values. updateContentFilter always sets both of them together
     * with the loader key.
     */
    public boolean favored;
    public final ValmeDexMyWorkListHeadComponent.ValmeDexMyWorkListHeadModel workListHead = new ValmeDexMyWorkListHeadComponent.ValmeDexMyWorkListHeadModel();
    public final ValmeDexRecycleViewModel<WorkTaskList> recycleViewModel = new ValmeDexRecycleViewModel<>(this);
    public final PageStateModel.State pageState = new PageStateModel.State();
    public final ValmeDexAdapterDataLoader<WorkTaskList> dataLoader = new ValmeDexAdapterDataLoader<>(recycleViewModel);
    /**
     * The fragment reads and writes this tracker directly from onPause and onResume.
     */
    public final ActiveItemTracker pendingUpdates = new ActiveItemTracker();
    public ContentType contentType = ContentType.ALL;
    public final ArrayList<WorkTaskList> itemIds;

    public final ValmeDexMyWorkListHeadComponent.ValmeDexMyWorkListHeadModel getWorkListHead() {
        return this.workListHead;
    }

    public final ValmeDexRecycleViewModel<WorkTaskList> getRecycleViewModel() {
        return this.recycleViewModel;
    }

    public ValmeDexCreatePageViewModel() {
        // Eleven placeholder items are shown as the list's default content.
        ArrayList defaultItems = new ArrayList();
        for (int i = 0; i < 11; i++) {
            defaultItems.add(new PlaceholderItem());
        }
        this.recycleViewModel.setDefaultItems(defaultItems);
        // This is the starting cache key. It is replaced as soon as any header selection calls
        // updateContentFilter.
        this.dataLoader.setKey("my_create");
        ValmeDexRecycleViewModel.GridConfig config = new ValmeDexRecycleViewModel.GridConfig(3);
        // The 3dp spacing is converted to pixels using the application context, so it does not
        // depend on an attached fragment.
        config.setHorizontalSpacing(DimensionUtils.dip2px(AppContextHolder.get(), 3.0f));
        config.setVerticalSpacing(DimensionUtils.dip2px(AppContextHolder.get(), 3.0f));
        this.recycleViewModel.setGridConfig(config);
        this.recycleViewModel.getViewConfig().getBottomMargin().setValue(65);
        this.recycleViewModel.getViewConfig().getShowFooter().setValue(Boolean.FALSE);
        this.recycleViewModel.setPageSize(20);
        this.recycleViewModel.setRefreshEnabled(false);
        this.workListHead.getTypeLiveData().setValue(ValmeDexMyWorkListHeadComponent.SelectedType.ALL.getValue());
        this.workListHead.listener = new ValmeDexMyWorkListHeadComponent.ValmeDexSelectedTypeListener() {
            @Override
            public void onSelected(ValmeDexMyWorkListHeadComponent.SelectedType it) {
                // COLLECT shows favourites by keeping the ALL content type with favored set to
                // true. The other three choices set favored to false.
                switch (it) {
                    case ALL:
                        ValmeDexCreatePageViewModel.this.updateContentFilter(ContentType.ALL, false);
                        break;
                    case VIDEO:
                        ValmeDexCreatePageViewModel.this.updateContentFilter(ContentType.Video, false);
                        break;
                    case IMAGE:
                        ValmeDexCreatePageViewModel.this.updateContentFilter(ContentType.IMAGE, false);
                        break;
                    case COLLECT:
                        ValmeDexCreatePageViewModel.this.updateContentFilter(ContentType.ALL, true);
                        break;
                    default:
                        break;
                }
                // A reload is fired after every selection, including values that fall into the
                // empty default branch.
                ValmeDexCreatePageViewModel.this.getRecycleViewModel().getReloadTrigger().trigger(Boolean.FALSE);
            }
        };
        this.dataLoader.setResponseHandler(WorkListResponseHandler.INSTANCE);
        this.itemIds = new ArrayList<>();
    }

    @Override
    public void onAction(Object o) {
        // Any object that is not a load action makes this cast throw ClassCastException.
        ValmeDexRecycleViewModel.LoadAction action = (ValmeDexRecycleViewModel.LoadAction) o;
        // Runs the load for this action in the view model's scope
        kotlinx.coroutines.BuildersKt.launch(viewModelScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadActionBlock(this, action, null));
    }

    /**
     * The loader key combines both filter values. For example, VIDEO gives
     * "my_create_type_video_favored_false".
     */
    public final void updateContentFilter(ContentType contentType, boolean favored) {
        this.contentType = contentType;
        this.favored = favored;
        this.dataLoader.setKey("my_create_type_" + contentType.getValue() + "_favored_" + favored);
    }

    /**
     * Each value is the string used in the loader key built by updateContentFilter.
     */
    public enum ContentType {
        ALL(""),
        Video("video"),
        IMAGE("image");

        public final String value;

        public final String getValue() {
            return value;
        }

        ContentType(String value) {
            this.value = value;
        }
    }
}
