/*
 * Applies a rename response by writing the new name into the folder object, refreshing that item's
 * row and hiding the folder dialog; any status other than 200 changes nothing.
 */
package app.valmedex.folder;

import app.valmedex.assets.FolderInfo;

import valmedex.model.BaseResponse;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import io.reactivex.functions.Consumer;

public final class RenameResultConsumer<T> implements Consumer {
    public final AssetsFolderPageViewModel viewModel;
    /**
     * Taken from the rename action; the position that gets notified is looked up again when the
     * response arrives.
     */
    public final int folderIndex;
    public final String newName;
    public final FolderInfo folder;

    public RenameResultConsumer(AssetsFolderPageViewModel ralviRiaFolderPageViewModel, FolderInfo folderInfo, String newName, int i) {
        this.viewModel = ralviRiaFolderPageViewModel;
        this.folder = folderInfo;
        this.newName = newName;
        this.folderIndex = i;
    }

    @Override
    public void accept(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        if (!PatchProxy.applyVoidOneRefs(baseResponse, this, RenameResultConsumer.class, "1") && baseResponse.getStatus() == 200) {
            this.viewModel.dataChanged = true;
            // The FolderInfo in the list is changed in place, so only the item at its current index
            // is notified, not the whole list.
            this.folder.setFolderName(this.newName);
            int currentIndex = this.viewModel.getRecycleViewModel().getDataList().indexOf(this.folder);
            // If the folder has left the list in the meantime, indexOf gives -1 and no row is
            // notified, but the name is still changed.
            if (currentIndex >= 0) {
                this.viewModel.getRecycleViewModel().notifyChange(new ValmeDexRecycleViewModel.NotifyItemChange(currentIndex));
            }
            this.viewModel.getAddFolderViewModel().setVisible(false);
        }
    }
}
