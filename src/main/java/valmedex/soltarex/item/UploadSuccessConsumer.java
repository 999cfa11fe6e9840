/*
 * Success handler of a video upload. It dispatches UploadSuccessState with the captured id and the
 * returned cover URL, then sends an UPLOAD_SUCCESS event with is_success set to yes.
 */
package valmedex.soltarex.item;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;

import valmedex.model.UploadTokenData;

import io.reactivex.functions.Consumer;

import kotlin.TuplesKt;

public final class UploadSuccessConsumer<T> implements Consumer {
    public final UploadEntryComponent.UploadEntryModel viewModel;
    public final String uploadId;

    public UploadSuccessConsumer(UploadEntryComponent.UploadEntryModel uploadEntryModel, String str) {
        this.viewModel = uploadEntryModel;
        this.uploadId = str;
    }

    @Override
    public final void accept(Object obj) {
        UploadEntryComponent.UploadEntryModel uploadEntryModel = this.viewModel;
        String str = this.uploadId;
        UploadTokenData uploadTokenData = (UploadTokenData) obj;
        if (PatchProxy.applyVoidOneRefs(uploadTokenData, this, UploadSuccessConsumer.class, "1")) {
            return;
        }
        // The id is the one generated in VideoSelectCallback, so this state pairs with the earlier
        // UploadStartState of the same upload.
        uploadEntryModel.dispatchIntent(new UploadEntryComponent.UploadEntryModel.UploadState.UploadSuccessState(str, uploadTokenData.getCoverUrl()));
        uploadEntryModel.sendEvent("UPLOAD_SUCCESS", MapsKt.mapOf(TuplesKt.to("is_success", "yes")));
    }
}
