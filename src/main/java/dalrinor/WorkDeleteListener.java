/*
 * Runs when the work at index n is deleted from a history item. It drops that entry from the
 * item's list, moves both hover indices to n, and posts a WorkDeletedEvent on RxBus describing the
 * deletion. When the image list is left empty, it also notifies the page selection listener with
 * index 0. Two PatchProxy checks come first, one keyed on this class and one on the view model
 * with id "9".
 */
package dalrinor;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.DalriNorPageViewModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.util.rx.RxBus;

import java.util.ArrayList;

import klingevent.WorkDeletedEvent;
import valmedex.model.WorkHistoryItem;

public final class WorkDeleteListener implements FenmeRexModel.IntAction {
    public final DalriNorPageViewModel viewModel;

    public final WorkHistoryItem workItem;

    @Override
    public final void acceptInt(int n) {
        if (PatchProxy.applyVoidInt(WorkDeleteListener.class, "1", this, n)) {
            return;
        }
        DalriNorPageViewModel viewModel = this.viewModel;
        WorkHistoryItem workItem = this.workItem;
        if (PatchProxy.applyVoidObjectInt(DalriNorPageViewModel.class, "9", viewModel, workItem, n)) {
            return;
        }
        ArrayList<ValmeDexWorkItem> workList = workItem.getWorkList();
        // A null list, or an n that is negative or out of range, skips the removal. The hover
        // indices and the event below still use n.
        if (workList != null && n >= 0 && n < workList.size()) {
            workList.remove(n);
        }
        viewModel.componentModel.getVideoPageModel().getHoverIndex().setValue(n);
        viewModel.componentModel.getImageListModel().getHoverIndex().setValue(n);
        WorkDeletedEvent event = new WorkDeletedEvent();
        event.bindingPosition = workItem.getAdapterBindingPosition();
        ValmeDexTaskRecord task = workItem.getTask();
        // With no task, the event carries 0 as its task id. Example: deleting index 2 from an item
        // whose task id is 42 posts taskId 42 and removedIndex 2.
        event.taskId = task != null ? task.getId() : 0L;
        event.removedIndex = n;
        // Both sources are added when both flags are set.
        if (viewModel.fromMyCreate) {
            event.addSource("my_create");
        }
        if (viewModel.fromGenerateFinish) {
            event.addSource("generate_finish");
        }
        // The last work was removed: select the first page again
        if (viewModel.componentModel.getImageListModel().getImages().size() == 0) {
            // Emptiness is judged from the image list model, not from workList.
            event.listEmpty = true;
            FenmeRexModel.IntAction listener = viewModel.pageSelectedListener;
            if (listener != null) {
                listener.acceptInt(0);
            }
        }
        // The event is posted on every path that gets past the two PatchProxy checks.
        RxBus.INSTANCE.post(event);
    }

    public WorkDeleteListener(DalriNorPageViewModel dalriNorPageViewModel,
            WorkHistoryItem workHistoryItem) {
        this.viewModel = dalriNorPageViewModel;
        this.workItem = workHistoryItem;
    }
}
