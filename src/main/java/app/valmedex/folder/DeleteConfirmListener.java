/*
 * Runs when the positive button of the delete dialog is pressed. It sends the folder id to the
 * delete endpoint on the IO scheduler, maps the response, and hands it on the main thread to a
 * DeleteResultConsumer that carries the same view model, folder and index.
 */
package app.valmedex.folder;

import android.view.View;

import api.AssetsApi;

import app.valmedex.assets.FolderInfo;

import network.ResponseMapper;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import popup.dialog.DialogViewCallback;

public final class DeleteConfirmListener implements DialogViewCallback {
    public final FolderInfo folder;
    public final AssetsFolderPageViewModel viewModel;
    /**
     * Index the folder had when the delete action was raised; it is passed to the result consumer
     * unchanged.
     */
    public final int folderIndex;

    @Override
    public final void onAction(KSDialog ksDialog, View view) {
        if (PatchProxy.applyVoidTwoRefs(ksDialog, view, this, DeleteConfirmListener.class, "1")) {
            return;
        }
        Class<AssetsFolderPageViewModel> viewModelClass = AssetsFolderPageViewModel.class;
        FolderInfo folder = this.folder;
        AssetsFolderPageViewModel viewModel = this.viewModel;
        int folderIndex = this.folderIndex;
        // A second hook, keyed to the view model class, can take over the whole request, and in
        // that case nothing is sent.
        if (PatchProxy.applyVoidObjectObjectInt(viewModelClass, "18", null, folder, viewModel, folderIndex)) {
            return;
        }
        // The body is a one-field JSON object; for folder id 42 it is {"folderId":"42"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "{\"folderId\":\"" + folder.getFolderId() + "\"}");
        AssetsApi.get().delete(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteResultConsumer(viewModel, folder, folderIndex));
    }

    public DeleteConfirmListener(FolderInfo folderInfo, AssetsFolderPageViewModel ralviRiaFolderPageViewModel, int i) {
        this.folder = folderInfo;
        this.viewModel = ralviRiaFolderPageViewModel;
        this.folderIndex = i;
    }
}
