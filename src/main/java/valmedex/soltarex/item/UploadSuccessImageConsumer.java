/*
 * Success handler of an image upload: it dispatches UploadSuccessState with the captured upload id
 * and the uploaded file's URL. It runs on the main thread, because the subscription observes on
 * AndroidSchedulers.mainThread.
 */
package valmedex.soltarex.item;

import com.kwai.robust.PatchProxy;

import valmedex.model.UploadFileData;

import io.reactivex.functions.Consumer;

public final class UploadSuccessImageConsumer<T> implements Consumer {
    public final UploadEntryComponent.UploadEntryModel viewModel;
    public final String uploadId;

    public UploadSuccessImageConsumer(UploadEntryComponent.UploadEntryModel uploadEntryModel, String str) {
        this.viewModel = uploadEntryModel;
        this.uploadId = str;
    }

    @Override
    public final void accept(Object obj) {
        UploadEntryComponent.UploadEntryModel uploadEntryModel = this.viewModel;
        String str = this.uploadId;
        UploadFileData uploadFileData = (UploadFileData) obj;
        if (PatchProxy.applyVoidOneRefs(uploadFileData, this, UploadSuccessImageConsumer.class, "1")) {
            return;
        }
        // Unlike the video path, the URL comes from UploadFileData.getUrl and no result event is
        // sent.
        uploadEntryModel.dispatchIntent(new UploadEntryComponent.UploadEntryModel.UploadState.UploadSuccessState(str, uploadFileData.getUrl()));
    }
}
