/*
 * Applies a pin or unpin response. On status 200 it removes the folder, flips its pin flag and
 * reinserts it where its new state belongs. It then refreshes the whole list and hides the folder
 * dialog.
 */
package app.valmedex.folder;

import app.valmedex.assets.FolderInfo;

import valmedex.model.BaseResponse;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import io.reactivex.functions.Consumer;

public final class PinResultConsumer<T> implements Consumer {
    public final AssetsFolderPageViewModel viewModel;
    public final FolderInfo folder;

    public PinResultConsumer(AssetsFolderPageViewModel ralviRiaFolderPageViewModel, FolderInfo folderInfo) {
        this.viewModel = ralviRiaFolderPageViewModel;
        this.folder = folderInfo;
    }

    @Override
    public void accept(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        if (!PatchProxy.applyVoidOneRefs(baseResponse, this, PinResultConsumer.class, "1") && baseResponse.getStatus() == 200) {
            AssetsFolderPageViewModel ralviRiaFolderPageViewModel = this.viewModel;
            ralviRiaFolderPageViewModel.dataChanged = true;
            // Removing the folder first keeps it from appearing twice. Example: unpinning A in
            // [A*, B*, C] leaves [B*, C], and insertSingleFolder then puts A at index 1, giving
            // [B*, A, C]. Pinning C in the same starting list gives [C*, A*, B*].
            ralviRiaFolderPageViewModel.getRecycleViewModel().getDataList().remove(this.folder);
            if (this.folder.getPin()) {
                this.folder.setPin(false);
                this.viewModel.insertSingleFolder(this.folder);
            } else {
                this.folder.setPin(true);
                this.viewModel.getRecycleViewModel().getDataList().add(0, this.folder);
            }
            this.viewModel.getRecycleViewModel().notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
            this.viewModel.getAddFolderViewModel().setVisible(false);
        }
    }
}
