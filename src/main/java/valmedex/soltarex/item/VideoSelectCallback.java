/*
 * Receives the media picker's result and uploads the first chosen item under a fresh upload id.
 * Videos go through uploadFileForTokenData and images through uploadFileWithType, both on the io
 * scheduler. Results return on the main thread to the matching success or error consumer.
 */
package valmedex.soltarex.item;

import kotlin.collections.ArraysKt;

import com.quararo.post.bridge.SelectVideoFun;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.UUID;

import valmedex.soltarex.item.UploadEntryComponent.UploadEntryModel;

public final class VideoSelectCallback implements SelectVideoFun.SelectCallback {

    public final UploadEntryModel viewModel;

    public VideoSelectCallback(UploadEntryModel uploadEntryModel) {
        this.viewModel = uploadEntryModel;
    }

    @Override
    public void onError(Exception e) {
        // Only the PatchProxy call runs; without an override, picker errors are ignored.
        PatchProxy.applyVoidOneRefs(e, this, VideoSelectCallback.class, "3");
    }

    @Override
    public void onMediaSelected(SelectVideoFun.ValmeDexMedia[] list) {
        if (PatchProxy.applyVoidOneRefs(list, this, VideoSelectCallback.class, "2")) {
            return;
        }
        // An empty selection starts nothing; with several items, only the first is uploaded.
        if (list.length == 0) {
            return;
        }
        SelectVideoFun.ValmeDexMedia valmeDexMedia = ArraysKt.first(list);
        UploadEntryModel uploadEntryModel = this.viewModel;
        // A fresh UUID per selection keys the start state and the success or fail state that
        // follows.
        String uuid = UUID.randomUUID().toString();
        String path = valmeDexMedia.getPath();
        boolean isVideo = valmeDexMedia.isVideo;
        if (PatchProxy.applyVoidObjectObjectBoolean(UploadEntryModel.class, "2", uploadEntryModel, uuid, path, isVideo)) {
            return;
        }
        // Dispatched before subscribing, so the start state always precedes the success or fail
        // state.
        uploadEntryModel.dispatchIntent(new UploadEntryModel.UploadState.UploadStartState(uuid, isVideo));
        if (isVideo) {
            ValmeDexUploadFileUtil.INSTANCE.uploadFileForTokenData(path).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UploadSuccessConsumer(uploadEntryModel, uuid), new UploadErrorConsumer(uploadEntryModel, uuid));
        } else {
            // Image uploads pass an empty string as the second argument and EmptyRunnable as the
            // completion callback.
            ValmeDexUploadFileUtil.INSTANCE.uploadFileWithType(path, "", ValmeDexUploadFileUtil.UploadMediaType.Image).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UploadSuccessImageConsumer(uploadEntryModel, uuid), new UploadErrorImageConsumer(uploadEntryModel, uuid), EmptyRunnable.INSTANCE);
        }
    }

    @Override
    public void onSelected(String[] list) {
        PatchProxy.applyVoidOneRefs(list, this, VideoSelectCallback.class, "1");
    }
}
