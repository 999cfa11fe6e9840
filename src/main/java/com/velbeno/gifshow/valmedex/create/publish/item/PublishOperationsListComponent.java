/*
 * Displays the list of activity items that can be chosen for a publish. The nested model owns the
 * recycler data, the shared row model, the selected item and the empty-state flag. The component
 * resolves its empty view in setupViews, observes showEmpty in onBindModel, and in onViewCreated
 * mounts a recycler child whose rows come from PublishOperationsItemFactory. Recycler actions
 * reaching the model's accept start a coroutine that loads activity items.
 */
package com.velbeno.gifshow.valmedex.create.publish.item;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;

import observable.ObservableValue;

import valmedex.model.ActivityItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.component.BaseViewModel;

public final class PublishOperationsListComponent extends ValmeDexUiComponent {

    /**
     * Set in setupViews and read by PublishEmptyViewObserver.
     */
    public LinearLayout emptyView;

    /**
     * Holds the list state; as a FenmeRexModel.Consumer it receives the recycler model's actions
     * through accept.
     */
    public static final class PublishOperationsListModel extends BaseViewModel implements FenmeRexModel.Consumer {

        /**
         * null means no item is selected.
         */
        @Nullable
        public ActivityItem selectedItem;

        /**
         * Passed to every row component, so all rows read selection state from this one instance.
         */
        @NotNull
        public ValmeDexPublishOperationsDialogItemComponent.ItemModel itemModel;

        /**
         * Wraps recycleViewModel, so it must be created after that model.
         */
        @NotNull
        public ValmeDexRecycleViewDataHelper<ActivityItem> listModel;

        @NotNull
        public ValmeDexRecycleViewModel<ActivityItem> recycleViewModel;

        /**
         * Drives the empty-state view through PublishEmptyViewObserver.
         */
        @NotNull
        public ObservableValue<Boolean> showEmpty;

        /**
         * Construction order matters: recycleViewModel is created first because listModel wraps
         * it. The list uses a linear layout with pull-to-refresh turned off, and the empty state
         * starts hidden.
         */
        public PublishOperationsListModel() {
            if (PatchProxy.applyVoid(this, PublishOperationsListModel.class, "1")) {
                return;
            }
            recycleViewModel = new ValmeDexRecycleViewModel<>(this);
            itemModel = new ValmeDexPublishOperationsDialogItemComponent.ItemModel();
            listModel = new ValmeDexRecycleViewDataHelper<>(recycleViewModel);
            showEmpty = new ObservableValue<>(Boolean.FALSE);
            recycleViewModel.setLayoutConfig(new ValmeDexRecycleViewModel.LinearLayoutConfig());
            recycleViewModel.setRefreshEnabled(false);
        }

        @NotNull
        public final ObservableValue<Boolean> getShowEmpty() {
            return showEmpty;
        }

        @Nullable
        public final ActivityItem getSelectedItem() {
            return selectedItem;
        }

        public final void setSelectedItem(@Nullable ActivityItem activityItem) {
            selectedItem = activityItem;
        }

        @NotNull
        public final ValmeDexPublishOperationsDialogItemComponent.ItemModel getItemModel() {
            return itemModel;
        }

        @NotNull
        public final ValmeDexRecycleViewModel<ActivityItem> getRecycleViewModel() {
            return recycleViewModel;
        }

        /**
         * Casting to RecycleViewItem means any other action type throws. With no coroutine scope
         * the action is dropped without loading anything; otherwise a coroutine is started in the
         * scope with an empty context and default start, passing the action and this model to
         * ActivityListLoadCoroutine.
         */
        @Override
        public void accept(Object o) {
            ValmeDexRecycleViewModel.RecycleViewItem action = (ValmeDexRecycleViewModel.RecycleViewItem) o;
            if (PatchProxy.applyVoidOneRefs(action, this, PublishOperationsListModel.class, "2")) {
                return;
            }
            Intrinsics.checkNotNullParameter(action, "action");
            CoroutineScope scope = getScope();
            if (scope != null) {
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ActivityListLoadCoroutineKt.ActivityListLoadCoroutine(action, this, c));
            }
        }
    }

    /**
     * The model is handed to the superclass before the null check runs.
     */
    public PublishOperationsListComponent(@NotNull PublishOperationsListModel publishOperationsListModel) {
        super(publishOperationsListModel);
        Intrinsics.checkNotNullParameter(publishOperationsListModel, "model");
    }

    /**
     * Must run before showEmpty emits, because the empty-view observer reads emptyView.
     */
    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, PublishOperationsListComponent.class, "3")) {
            return;
        }
        emptyView = (LinearLayout) findViewById2(R.id.valmedex_operations_list_empty);
    }

    /**
     * The observer is registered on getViewModel's showEmpty; the data argument is used only for
     * the null check.
     */
    @Override
    public void onBindModel(FenmeRexModel model) {
        PublishOperationsListModel data = (PublishOperationsListModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, PublishOperationsListComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        observe(((PublishOperationsListModel) getViewModel()).getShowEmpty(), new PublishEmptyViewObserver(this));
    }

    /**
     * The superclass callback runs first, then the recycler child is inflated into the
     * valmedex_stub_operations_list slot, with its rows built by PublishOperationsItemFactory.
     */
    @Override
    public void onViewCreated(FenmeRexModel model) {
        PublishOperationsListModel data = (PublishOperationsListModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, PublishOperationsListComponent.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        super.onViewCreated(data);
        addChildComponent(new ValmeDexRecycleViewComponent<>(((PublishOperationsListModel) getViewModel()).getRecycleViewModel(), new PublishOperationsItemFactory(this)), R.id.valmedex_stub_operations_list);
    }

    /**
     * Layout resource inflated for this component.
     */
    @Override
    public int getLayoutRes() {
        return 2131558999;
    }
}
