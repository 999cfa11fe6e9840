/*
 * Handles a Select action from an operations dialog item by moving the selection in the view
 * model's operations list model. It deselects the previous ActivityItem, stores the new one and
 * sets the item model's live data to true. It then copies the new item's main title and activity
 * id into the operations model. Any other action type does nothing beyond the PatchProxy check and
 * onMethodExit.
 */
package app.valmedex.publish;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishViewModel;
import com.velbeno.gifshow.valmedex.create.publish.item.ValmeDexPublishOperationsDescComponent;
import com.velbeno.gifshow.valmedex.create.publish.item.ValmeDexPublishOperationsDialogItemComponent;

import valmedex.model.ActivityItem;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class OperationsDialogItemClickAction implements kotlin.jvm.functions.Function1 {
    public final ValmeDexPublishViewModel $this_initOperationDialog;

    @Override
    public final Unit invoke(Object o) {
        ValmeDexPublishViewModel valmeDexPublishViewModel = $this_initOperationDialog;
        ValmeDexPublishOperationsDialogItemComponent.Model.Action action = (ValmeDexPublishOperationsDialogItemComponent.Model.Action) o;
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(valmeDexPublishViewModel, action, null, ValmeDexPublishViewModel.class, "26");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }

        Intrinsics.checkNotNullParameter(action, "it");
        if (action instanceof ValmeDexPublishOperationsDialogItemComponent.Model.Action.Select) {
            // The previous item is read before setSelectedItem replaces it; doing these steps the
            // other way round would deselect the new item instead.
            ActivityItem selectedItem = valmeDexPublishViewModel.operationsModel.getListModel().getSelectedItem();
            if (selectedItem != null) {
                selectedItem.changeSelectedStatus(false);
            }
            // The new item may be null; in that case null is stored, and the steps below publish
            // empty strings.
            valmeDexPublishViewModel.operationsModel.getListModel().setSelectedItem(((ValmeDexPublishOperationsDialogItemComponent.Model.Action.Select) action).getItem());
            valmeDexPublishViewModel.operationsModel.getListModel().getItemModel().getLiveData().setValue(true);
            MutableLiveData<String> titleLiveData = valmeDexPublishViewModel.operationsModel.getSelectedActivityName();
            ActivityItem item = ((ValmeDexPublishOperationsDialogItemComponent.Model.Action.Select) action).getItem();
            String mainTitle;
            // A null item or a null main title both become "", so observers never receive null
            // from this path; an item titled Summer posts Summer.
            titleLiveData.setValue((item == null || (mainTitle = item.getMainTitle()) == null) ? "" : mainTitle);
            ValmeDexPublishOperationsDescComponent.OperationsDescModel model = valmeDexPublishViewModel.operationsModel;
            ActivityItem item2 = ((ValmeDexPublishOperationsDialogItemComponent.Model.Action.Select) action).getItem();
            String activityId;
            // The activity id follows the same rule: a missing item or a missing id gives "".
            model.setActivityId((item2 == null || (activityId = item2.getActivityId()) == null) ? "" : activityId);
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexPublishViewModel.class, "26");
        return unit;
    }

    public OperationsDialogItemClickAction(ValmeDexPublishViewModel valmeDexPublishViewModel) {
        $this_initOperationDialog = valmeDexPublishViewModel;
    }
}
