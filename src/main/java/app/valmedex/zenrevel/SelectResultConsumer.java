/*
 * Success handler for the merged upload stream. It turns each uploaded audio's resource URL,
 * duration and token into an AudioInfo and hands the list to the bridge callback as a
 * SelectAudioFromNativeResult.
 */
package app.valmedex.zenrevel;

import app.edit.state.AudioInfo;
import app.edit.state.SelectAudioFromNativeResult;

import app.bridge2.BridgeCallback;

import app.exception.AppContext;

import app.feed.ToastHelper;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import valmedex.model.UploadAudioData;

public final class SelectResultConsumer<T> implements Consumer<List<UploadAudioData>> {

    /**
     * Selected paths, used only for their count.
     */
    public final String[] paths;

    public final BridgeCallback<SelectAudioFromNativeResult> callback;

    public SelectResultConsumer(String[] paths, BridgeCallback<SelectAudioFromNativeResult> bridgeCallback) {
        this.paths = paths;
        this.callback = bridgeCallback;
    }

    @Override
    public void accept(List<UploadAudioData> list) {
        if (PatchProxy.applyVoidOneRefs(list, this, SelectResultConsumer.class, "1")) {
            return;
        }
        // Not every selected video produced an uploaded audio.
        if (list.size() != this.paths.length) {
            // Partial results are never passed on. For example, three paths with two uploaded
            // items fail the whole selection, using the same toast and error code 0 as
            // SelectErrorConsumer.
            ToastHelper.INSTANCE.showSuccessToast(AppContext.getString(2131837156));
            this.callback.onError(0, AppContext.getString(2131839047), null);
            return;
        }
        BridgeCallback<SelectAudioFromNativeResult> bridgeCallback = this.callback;
        // Presized to the number of uploads.
        ArrayList<AudioInfo> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<UploadAudioData> iterator = list.iterator();
        while (iterator.hasNext()) {
            UploadAudioData uploadAudioData = iterator.next();
            // Entries follow the list's order, which is the order in which uploads completed
            // rather than the order of the selected paths.
            arrayList.add(new AudioInfo(uploadAudioData.getResourceUrl(), Long.valueOf(uploadAudioData.getDuration()), uploadAudioData.getToken()));
        }
        bridgeCallback.onSuccess(new SelectAudioFromNativeResult(arrayList));
    }
}
