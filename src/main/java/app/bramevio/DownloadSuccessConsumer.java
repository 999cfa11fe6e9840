/*
 * Runs on the main thread with the Boolean from SaveToGalleryMapper at the end of
 * downloadAndSave's chain. It closes the progress dialog and then acts on the resource type. Video
 * and PNG get a toast and a rating prompt, live photos open the editor with the path that
 * DownloadFileMapper stored, and other types show the open-folder dialog. A false result is
 * tracked as a failure. On both outcomes the creative id is removed from the shared downloadingIds
 * list as the last step.
 */
package app.bramevio;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.livephoto.page.LivePhotoEditActivity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.SourceDebugExtension;

import app.context.AppContextHolder;
import app.exception.AppContext;
import app.insets.AppRatingManager;
import app.insets.ToastHelper;
import app.toast2.ToastUtil;

@SourceDebugExtension("SMAP\nValmeDexWorkUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexWorkUtil.kt\ncom/velbeno/gifshow/valmedex/common/ValmeDexWorkUtil$downloadVersion2$3\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,1052:1\n1#2:1053\n*E\n")
public final class DownloadSuccessConsumer<T> implements Consumer {
    public final ProgressFragment val$fragment;
    public final String val$resourceType;
    public final FragmentActivity val$activity;
    /**
     * Filled by DownloadFileMapper only when the file download succeeded; it starts as an empty
     * string.
     */
    public final Ref.ObjectRef<String> val$savedPath;
    public final String val$workId;
    public final ValmeDexFeedTrackType val$trackType;
    /**
     * Holds the caller's no-watermark flag, which is inverted wherever a watermark value is passed
     * on.
     */
    public final boolean val$watermark;
    public final ValmeDexWorkItem val$workItem;

    public DownloadSuccessConsumer(ProgressFragment progressFragment, String resourceType, FragmentActivity activity, Ref.ObjectRef<String> savedPath, String workId, ValmeDexFeedTrackType trackType, boolean watermark, ValmeDexWorkItem workItem) {
        this.val$fragment = progressFragment;
        this.val$resourceType = resourceType;
        this.val$activity = activity;
        this.val$savedPath = savedPath;
        this.val$workId = workId;
        this.val$trackType = trackType;
        this.val$watermark = watermark;
        this.val$workItem = workItem;
    }

    @Override
    public void accept(Object o) {
        Boolean bool = (Boolean) o;
        if (PatchProxy.applyVoidOneRefs(bool, this, DownloadSuccessConsumer.class, "1")) {
            return;
        }
        // The dialog is closed before any branch, so it does not stay up behind a toast, a dialog
        // or the editor.
        this.val$fragment.dismissAllowingStateLoss();
        if (bool.booleanValue()) {
            if (Intrinsics.areEqual(this.val$resourceType, "MP4") || Intrinsics.areEqual(this.val$resourceType, "mp4_no_audio") || Intrinsics.areEqual(this.val$resourceType, "PNG")) {
                ToastHelper.INSTANCE.showToast(AppContext.getString(R.string.download_result));
                GifshowActivity currentActivity = GifshowActivity.getCurrentActivity();
                if (currentActivity != null) {
                    // The rating dialog needs a current GifshowActivity; without one, only the
                    // toast is shown.
                    AppRatingManager.instance.showRatingDialog(currentActivity);
                }
            } else if (Intrinsics.areEqual(this.val$resourceType, "live_photo")) {
                Activity activity = this.val$activity;
                String savedFilePath = this.val$savedPath.element;
                String workId = this.val$workId;
                String trackType = this.val$trackType.getValue();
                // Inverted because the stored flag means no watermark, so have_water_mark is true
                // for a watermarked download.
                boolean haveWaterMark = !this.val$watermark;
                ValmeDexTaskInfo taskInfo = this.val$workItem.getTaskInfo();
                // A work without task info counts as not off-peak.
                boolean offPeakMode = taskInfo != null && taskInfo.isOffPeakUnLimitedWork();
                Intent intent = new Intent(AppContextHolder.getAppContext(), LivePhotoEditActivity.class);
                intent.putExtra("valmedex_work_data", savedFilePath);
                intent.putExtra("work_id", workId);
                intent.putExtra("source", trackType);
                intent.putExtra("have_water_mark", haveWaterMark);
                intent.putExtra("offPeakmode", offPeakMode);
                activity.startActivity(intent);
            } else {
                // Mask 2 marks the content argument as omitted, so the dialog shows its default
                // message.
                ValmeDexWorkUtil.showConfirmDialog$default(ValmeDexWorkUtil.INSTANCE, this.val$activity, null, 2, null);
            }
            // Live photos are not tracked here; every other type is reported as a success, and
            // mask 32 makes its reason empty.
            if (!Intrinsics.areEqual(this.val$resourceType, "live_photo")) {
                ValmeDexWorkUtil.trackDownloadResultDefaults$default(ValmeDexWorkUtil.INSTANCE, this.val$workItem, true, this.val$resourceType, !this.val$watermark, this.val$trackType, null, 32, null);
            }
        } else {
            String reason = AppContext.getString(R.string.download_success_reason);
            // A false result comes from SaveToGalleryMapper when no target URI was obtained, and
            // it is tracked as a failure with the inverted watermark flag.
            ValmeDexWorkUtil.INSTANCE.trackDownloadResult(this.val$workItem, false, this.val$resourceType, !this.val$watermark, this.val$trackType, reason);
            ToastUtil.show(R.style.download_failure_toast, AppContext.getString(R.string.download_success_reason));
        }
        // This runs after both branches, so another download of the same work is allowed again.
        ValmeDexWorkUtil.downloadingIds.remove(this.val$workId);
    }
}
