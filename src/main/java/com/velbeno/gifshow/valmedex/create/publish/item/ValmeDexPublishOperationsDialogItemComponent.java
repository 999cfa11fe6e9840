package com.velbeno.gifshow.valmedex.create.publish.item;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import app.valmedex.component.BaseViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.ActivityItem;

/**
 * A row of the publish page's activity list: the activity's title, shown selected while it is the
 * picked one. A tap picks the row's activity.
 */
public final class ValmeDexPublishOperationsDialogItemComponent extends ValmeDexRecycleItemComponent<ValmeDexPublishOperationsDialogItemComponent.ItemModel, ActivityItem> {

    public static final class Model {
        public abstract static class Action {
            public static final class Select extends Action {
                @Nullable
                public final ActivityItem item;

                public Select(@Nullable ActivityItem item) {
                    this.item = item;
                }

                @Nullable
                public final ActivityItem getItem() {
                    return item;
                }
            }
        }
    }

    /**
     * Shared by every row: the picked activity, and a flag set on each pick so every row shows its
     * selected state again.
     */
    public static final class ItemModel extends BaseViewModel {
        public final MutableLiveData<Boolean> liveData = new MutableLiveData<>(Boolean.FALSE);
        @Nullable
        public ActivityItem selectedItem;

        @NotNull
        public final MutableLiveData<Boolean> getLiveData() {
            return liveData;
        }

        // The previous pick is deselected before the new one is marked.
        public final void select(@NotNull Model.Action.Select action) {
            if (selectedItem != null) {
                selectedItem.changeSelectedStatus(false);
            }
            selectedItem = action.getItem();
            if (selectedItem != null) {
                selectedItem.changeSelectedStatus(true);
            }
            liveData.setValue(Boolean.TRUE);
        }
    }

    public TextView titleView;

    public ValmeDexPublishOperationsDialogItemComponent(@NotNull ItemModel model) {
        super(model);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.operation_adapter;
    }

    @Override
    public void setupViews() {
        titleView = (TextView) findViewById2(R.id.title);
    }

    @Override
    public void onBindModel(ItemModel model) {
        observe(model.getLiveData(), new PublishDialogItemObserver(this));
    }

    @Override
    public void bindItem(ActivityItem item, int position) {
        titleView.setText(item.getMainTitle());
        setSelectedState(isItemSelected(item));
        getRootView().setOnClickListener(v -> getViewModel().select(new Model.Action.Select(getData())));
    }

    @Nullable
    public final ActivityItem getItemData() {
        return getData();
    }

    public final boolean isItemSelected(@Nullable ActivityItem item) {
        return item != null && item.isSelected();
    }

    public final void setSelectedState(boolean selected) {
        getRootView().setSelected(selected);
    }
}
