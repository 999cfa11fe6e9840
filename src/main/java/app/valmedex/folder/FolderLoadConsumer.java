/*
 * Handles a FolderResponse on the main thread by adding the single folder it may carry to the
 * page. When data is present, the folder is inserted after the pinned folders, the count rises by
 * one, the whole list is refreshed and the folder dialog is hidden.
 */
package app.valmedex.folder;

import app.valmedex.assets.FolderInfo;
import app.valmedex.assets.FolderResponse;

import observable.ObservableValue;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import io.reactivex.functions.Consumer;

public final class FolderLoadConsumer<T> implements Consumer {
    public final AssetsFolderPageViewModel viewModel;

    public FolderLoadConsumer(AssetsFolderPageViewModel ralviRiaFolderPageViewModel) {
        this.viewModel = ralviRiaFolderPageViewModel;
    }

    @Override
    public void accept(Object obj) {
        FolderResponse folderResponse = (FolderResponse) obj;
        // Null data leaves everything unchanged; data without a folder still marks the page as
        // changed and hides the dialog.
        if (!PatchProxy.applyVoidOneRefs(folderResponse, this, FolderLoadConsumer.class, "1") && folderResponse.getData() != null) {
            this.viewModel.dataChanged = true;
            FolderInfo singleFolder = folderResponse.getData().getSingleFolder();
            if (singleFolder != null) {
                AssetsFolderPageViewModel ralviRiaFolderPageViewModel = this.viewModel;
                ralviRiaFolderPageViewModel.insertSingleFolder(singleFolder);
                ObservableValue<Integer> count = ralviRiaFolderPageViewModel.getCountState().getCount();
                Integer value = ralviRiaFolderPageViewModel.getCountState().getCount().getValue();
                count.setValue(Integer.valueOf((value != null ? value.intValue() : 0) + 1));
                // A full refresh is sent because insertSingleFolder does not report the position
                // it chose.
                ralviRiaFolderPageViewModel.getRecycleViewModel().notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
            }
            this.viewModel.getAddFolderViewModel().setVisible(false);
        }
    }
}
