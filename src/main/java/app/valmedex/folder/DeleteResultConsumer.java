/*
 * Applies a delete response to the page, and only a status of 200 changes anything. On success it
 * marks the data as changed, removes the folder from the list and lowers the count by one. It then
 * tells the list which position was removed and hides the folder dialog.
 */
package app.valmedex.folder;

import app.valmedex.assets.FolderInfo;

import observable.ObservableValue;

import valmedex.model.BaseResponse;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import io.reactivex.functions.Consumer;

public final class DeleteResultConsumer<T> implements Consumer {
    public final AssetsFolderPageViewModel viewModel;
    public final int folderIndex;
    public final FolderInfo folder;

    public DeleteResultConsumer(AssetsFolderPageViewModel ralviRiaFolderPageViewModel, FolderInfo folderInfo, int i) {
        this.viewModel = ralviRiaFolderPageViewModel;
        this.folder = folderInfo;
        this.folderIndex = i;
    }

    @Override
    public void accept(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        // Any other status leaves the list, the count and the dialog untouched.
        if (!PatchProxy.applyVoidOneRefs(baseResponse, this, DeleteResultConsumer.class, "1") && baseResponse.getStatus() == 200) {
            AssetsFolderPageViewModel ralviRiaFolderPageViewModel = this.viewModel;
            ralviRiaFolderPageViewModel.dataChanged = true;
            // Removal is by object, and the event below uses the item's current index, looked up
            // just before removal. Both must refer to the same item for the list view to stay in step.
            int currentIndex = ralviRiaFolderPageViewModel.getRecycleViewModel().getDataList().indexOf(this.folder);
            ralviRiaFolderPageViewModel.getRecycleViewModel().getDataList().remove(this.folder);
            ObservableValue<Integer> count = this.viewModel.getCountState().getCount();
            Integer value = this.viewModel.getCountState().getCount().getValue();
            // A missing count is read as 0; a count of 3 becomes 2.
            count.setValue(Integer.valueOf((value != null ? value.intValue() : 0) - 1));
            // If the folder was no longer in the list, indexOf gives -1 and no removal is
            // announced to the view.
            if (currentIndex >= 0) {
                this.viewModel.getRecycleViewModel().notifyChange(new ValmeDexRecycleViewModel.NotifyRemoved(currentIndex));
            }
            this.viewModel.getAddFolderViewModel().setVisible(false);
        }
    }
}
