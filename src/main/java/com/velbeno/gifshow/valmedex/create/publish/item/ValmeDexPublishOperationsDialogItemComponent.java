package com.velbeno.gifshow.valmedex.create.publish.item;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import app.valmedex.component.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
     * Shared by every row: the page's handler of a pick, and a flag set on each pick so every row
     * shows its selected state again.
     */
    public static final class ItemModel extends BaseViewModel {
        public final MutableLiveData<Boolean> liveData = new MutableLiveData<>(Boolean.FALSE);
        @Nullable
        public Function1<Object, Unit> actionListener;

        @NotNull
        public final MutableLiveData<Boolean> getLiveData() {
            return liveData;
        }

        // The page's handler deselects the previous pick and stores the new one; the picked item
        // is then marked selected and every row shows its state again.
        public final void select(@NotNull Model.Action.Select action) {
            if (actionListener != null) {
                actionListener.invoke(action);
            }
            if (action.getItem() != null) {
                action.getItem().changeSelectedStatus(true);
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
