/*
 * Handles the error end of the download chain built in ValmeDexWorkUtil.downloadAndSave. It frees
 * the creative id, reports a failed download and tells the user. The six captured values are set
 * once in the constructor and read only in accept.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import io.reactivex.functions.Consumer;

import app.exception.AppContext;
import app.toast2.ToastUtil;

public final class DownloadFailureConsumer<T> implements Consumer {
    public final String val$workId;
    public final ValmeDexWorkItem val$workItem;
    public final String val$resourceType;
    public final boolean val$watermark;
    public final ValmeDexFeedTrackType val$trackType;
    public final ProgressFragment val$fragment;

    public DownloadFailureConsumer(String workId, ValmeDexWorkItem workItem, String resourceType, boolean watermark, ValmeDexFeedTrackType trackType, ProgressFragment progressFragment) {
        this.val$workId = workId;
        this.val$workItem = workItem;
        this.val$resourceType = resourceType;
        this.val$watermark = watermark;
        this.val$trackType = trackType;
        this.val$fragment = progressFragment;
    }

    @Override
    public void accept(Object o) {
        // When PatchProxy reports that it handled the call, none of the cleanup below runs.
        if (PatchProxy.applyVoidOneRefs((Throwable) o, this, DownloadFailureConsumer.class, "1")) {
            return;
        }
        // Removing the id first lets a later tap on the same work start a new download instead of
        // hitting the in-progress check in downloadAndSave.
        ValmeDexWorkUtil.downloadingIds.remove(this.val$workId);
        ValmeDexWorkUtil valmeDexWorkUtil = ValmeDexWorkUtil.INSTANCE;
        ValmeDexWorkItem workItem = this.val$workItem;
        String resourceType = this.val$resourceType;
        // The stored flag is the caller's no-watermark choice, so its inverse is what gets
        // reported as the watermark value.
        boolean withWatermark = !this.val$watermark;
        ValmeDexFeedTrackType trackType = this.val$trackType;
        String reason = AppContext.getString(R.string.download_failure_reason);
        valmeDexWorkUtil.trackDownloadResult(workItem, false, resourceType, withWatermark, trackType, reason);
        // dismissAllowingStateLoss closes the progress dialog even if the activity has already
        // saved its state.
        this.val$fragment.dismissAllowingStateLoss();
        ToastUtil.show(R.style.download_failure_toast, AppContext.getString(R.string.download_failure_reason));
    }
}
