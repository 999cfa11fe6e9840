/*
 * Holds the state of the my-creations page: a filter header model, a grid list model, a load-state
 * model, a list loader fed by the grid model, and an exposure tracker. The constructor fills the
 * grid with skeleton placeholders, sets its layout and paging, and wires the header so that
 * picking a tab calls applyFilter and then fires the list's reload trigger. applyFilter stores the
 * content type and favored flag and switches the loader's cache key, giving each filter its own
 * cache entry. List actions arrive through call and are handled in a coroutine on the page scope.
 */
package com.velbeno.gifshow.valmedex.my.create;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.my.create.item.ValmeDexMyWorkListHeadComponent;

import java.util.ArrayList;

import app.AppEnv;

import app.valmedex.component.BaseViewModel;
import component.PageViewModel;

import createpage.ActionHandleBlock;
import createpage.SkeletonWorkGroup;

import exposure.ExposureTracker;

import loader.ListDataLoader;

import mywork.LceStateComponent;

import kotlin.jvm.internal.Intrinsics;

import util.DimensionUtils;

import workdata.WorkGroup;

public final class ValmeDexCreatePageViewModel extends PageViewModel implements BaseViewModel.Callback {
    public final ValmeDexMyWorkListHeadComponent.HeadModel headModel = new ValmeDexMyWorkListHeadComponent.HeadModel();
    public final ValmeDexRecycleViewModel<WorkGroup> recycleModel = new ValmeDexRecycleViewModel<>(this);
    public final LceStateComponent.LceStateViewModel stateModel = new LceStateComponent.LceStateViewModel();
    public final ListDataLoader<WorkGroup> dataLoader = new ListDataLoader<>(recycleModel);
    public final ExposureTracker exposureTracker = new ExposureTracker();

    public final ArrayList<WorkGroup> works;

    public final ValmeDexMyWorkListHeadComponent.HeadModel getHeadModel() {
        return headModel;
    }

    public final ValmeDexRecycleViewModel<WorkGroup> getRecycleModel() {
        return recycleModel;
    }

    /**
     * 在协程中处理列表发出的事件
     */
    @Override
    public void call(Object o) {
        // Each action gets its own coroutine with the default start, so call returns without
        // waiting for ActionHandleBlock to finish.
        ValmeDexRecycleViewModel.Action action = (ValmeDexRecycleViewModel.Action) o;
        Intrinsics.checkNotNullParameter(action, "action");
        kotlinx.coroutines.BuildersKt.launch(getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActionHandleBlock(this, action, null));
    }

    /**
     * Content filter whose value is placed in the loader cache key; ALL contributes an empty
     * string.
     */
    public enum ContentType {
        ALL(""),
        Video("video"),
        IMAGE("image");

        public final String getValue() {
            return value;
        }

        public final String value;

        ContentType(String value) {
            this.value = value;
        }
    }

    public boolean favored;
    public ContentType contentType = ContentType.ALL;

    public ValmeDexCreatePageViewModel() {
        //设置骨架屏占位数据
        ArrayList<WorkGroup> list = new ArrayList<WorkGroup>();
        // Eleven skeleton groups fill the grid until real data replaces the list.
        for (int i = 0; i < 11; i++) {
            list.add(new SkeletonWorkGroup());
        }
        recycleModel.setList(list);
        // This key holds only until a filter is applied, after which applyFilter replaces it.
        dataLoader.setCacheKey("my_create");

        ValmeDexRecycleViewModel.LayoutConfig config = new ValmeDexRecycleViewModel.LayoutConfig(3);
        // Spacings are given in dp and converted to pixels with the application context.
        config.setHorizontalSpacing(DimensionUtils.dip2px(AppEnv.getAppContext(), 3f));
        config.setVerticalSpacing(DimensionUtils.dip2px(AppEnv.getAppContext(), 3f));
        config.setEdgeSpacing(DimensionUtils.dip2px(AppEnv.getAppContext(), 10f));
        recycleModel.setLayoutConfig(config);
        recycleModel.getLceModel().getMarginTop().setValue(65);
        // Pages hold 20 items; refresh is turned off while load-more stays on.
        recycleModel.setPageSize(20);
        recycleModel.setRefreshEnabled(false);
        recycleModel.setLoadMoreEnabled(true);

        headModel.getSelectedLiveData().setValue(ValmeDexMyWorkListHeadComponent.SelectedType.ALL.getValue());
        headModel.listener = new ValmeDexMyWorkListHeadComponent.SelectedListener() {
            @Override
            public void onTypeSelected(ValmeDexMyWorkListHeadComponent.SelectedType it) {
                Intrinsics.checkNotNullParameter(it, "it");
                switch (it) {
                    case ALL:
                        applyFilter(ContentType.ALL, false);
                        break;
                    case VIDEO:
                        applyFilter(ContentType.Video, false);
                        break;
                    case IMAGE:
                        applyFilter(ContentType.IMAGE, false);
                        break;
                    // The collect tab does not filter by content type; it asks for all types with
                    // favored set.
                    case COLLECT:
                        applyFilter(ContentType.ALL, true);
                        break;
                }
                // The reload is fired after applyFilter so the loader already has the new cache
                // key.
                recycleModel.getReloadTrigger().dispatch(false, true);
            }
        };

        // Sets FailedWorkCleaner as the loader's processor, so failed works are split out of the
        // groups it is given.
        dataLoader.processor = FailedWorkCleaner.INSTANCE;

        works = new ArrayList();
    }

    /**
     * Example: IMAGE with favored false gives the key my_create_type_image_favored_false, and the
     * collect tab (ALL, true) gives my_create_type__favored_true.
     */
    public final void applyFilter(ContentType contentType, boolean favored) {
        this.contentType = contentType;
        this.favored = favored;
        this.dataLoader.setCacheKey("my_create_type_" + contentType.getValue() + "_favored_" + favored);
    }
}
