package com.velbeno.gifshow.valmedex.create.publish.item;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.valmedex.component.BaseViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * The publish page's operations row: the activity the work is published to. An activity from the
 * page link is shown fixed; otherwise (show mode 1) a tap opens the activity list.
 */
public final class ValmeDexPublishOperationsDescComponent extends ValmeDexUiComponent {

    public enum BtnStatus {
        NONE,
        SELECT,
        DELETE
    }

    /**
     * The row's state: the show mode, the activity id sent with the publish request, the title
     * from the link, the name of the activity picked in the list, and the list's own model.
     */
    public static final class OperationsDescModel extends BaseViewModel {
        public final PublishOperationsListComponent.PublishOperationsListModel listModel = new PublishOperationsListComponent.PublishOperationsListModel();
        public final MutableLiveData<Integer> showMode = new MutableLiveData<>(0);
        public final MutableLiveData<String> activityTitle = new MutableLiveData<>("");
        public final MutableLiveData<String> selectedActivityName = new MutableLiveData<>("");
        public String activityId = "";

        public final PublishOperationsListComponent.PublishOperationsListModel getListModel() {
            return listModel;
        }

        public final MutableLiveData<Integer> getShowMode() {
            return showMode;
        }

        public final MutableLiveData<String> getActivityTitle() {
            return activityTitle;
        }

        public final MutableLiveData<String> getSelectedActivityName() {
            return selectedActivityName;
        }

        public final String getActivityId() {
            return activityId;
        }

        public final void setActivityId(@NotNull String activityId) {
            this.activityId = activityId;
        }
    }

    public TextView titleView;
    public BtnStatus btnStatus = BtnStatus.NONE;

    public ValmeDexPublishOperationsDescComponent(@NotNull OperationsDescModel model) {
        super(model);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.operations_component;
    }

    @Override
    public void setupViews() {
        titleView = (TextView) findViewById2(R.id.tv_operations_title);
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        OperationsDescModel data = (OperationsDescModel) model;
        observe(data.getShowMode(), new PublishActionVisibleObserver(this));
        observe(data.getActivityTitle(), new PublishTitleObserver(this));
        observe(data.getSelectedActivityName(), new PublishDeleteTitleObserver(this));
    }

    // The row's layout has no button of its own; the status is kept for the row's state.
    public final void updateBtnStatus(@NotNull BtnStatus status) {
        this.btnStatus = status;
    }
}
