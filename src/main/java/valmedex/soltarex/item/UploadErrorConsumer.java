/*
 * Error handler of a video upload, bound to one upload id. It shows an error toast, dispatches
 * UploadFailState with that id, and sends a result event.
 */
package valmedex.soltarex.item;

import app.valmedex.ValmeDexErrorKt;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import kotlin.TuplesKt;

public final class UploadErrorConsumer<T> implements Consumer {
    public final UploadEntryComponent.UploadEntryModel viewModel;
    public final String uploadId;

    public UploadErrorConsumer(UploadEntryComponent.UploadEntryModel uploadEntryModel, String str) {
        this.viewModel = uploadEntryModel;
        this.uploadId = str;
    }

    @Override
    public final void accept(Object obj) {
        UploadEntryComponent.UploadEntryModel uploadEntryModel = this.viewModel;
        String str = this.uploadId;
        Throwable th = (Throwable) obj;
        if (PatchProxy.applyVoidOneRefs(th, this, UploadErrorConsumer.class, "1")) {
            return;
        }
        ValmeDexErrorKt.showErrorToast(th);
        uploadEntryModel.dispatchIntent(new UploadEntryComponent.UploadEntryModel.UploadState.UploadFailState(str));
        // The event name is UPLOAD_SUCCESS for both outcomes; is_success set to no marks the
        // failure, and fail_reason carries the error's message or a default.
        uploadEntryModel.sendEvent("UPLOAD_SUCCESS", MapsKt.mapOf(TuplesKt.to("is_success", "no"), TuplesKt.to("fail_reason", ValmeDexErrorKt.getErrorMessageOrDefault$default(th, null, 1, null))));
    }
}
