/*
 * Error handler of an image upload: it shows an error toast and dispatches UploadFailState with
 * the captured upload id.
 */
package valmedex.soltarex.item;

import app.valmedex.ValmeDexErrorKt;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class UploadErrorImageConsumer<T> implements Consumer {
    public final UploadEntryComponent.UploadEntryModel viewModel;
    public final String uploadId;

    public UploadErrorImageConsumer(UploadEntryComponent.UploadEntryModel uploadEntryModel, String str) {
        this.viewModel = uploadEntryModel;
        this.uploadId = str;
    }

    @Override
    public final void accept(Object obj) {
        UploadEntryComponent.UploadEntryModel uploadEntryModel = this.viewModel;
        String str = this.uploadId;
        Throwable th = (Throwable) obj;
        if (PatchProxy.applyVoidOneRefs(th, this, UploadErrorImageConsumer.class, "1")) {
            return;
        }
        ValmeDexErrorKt.showErrorToast(th);
        // Unlike the video path, no UPLOAD_SUCCESS result event is sent here; the fail state alone
        // tells the model that the upload ended.
        uploadEntryModel.dispatchIntent(new UploadEntryComponent.UploadEntryModel.UploadState.UploadFailState(str));
    }
}
