/*
 * RxJava consumer for the Boolean result of a work download. On true it tracks a successful
 * result, shows the download_result toast and, when a current GifshowActivity exists, asks
 * AppRatingManager to show its rating dialog. On false it tracks a failure and shows a
 * failure-styled toast. In both cases the task id is then removed from
 * ValmeDexWorkUtil.downloadingIds.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexDownloadType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.exception.AppContext;
import app.insets.AppRatingManager;
import app.insets.ToastHelper;
import app.toast2.ToastUtil;

public final class DownloadResultConsumer<T> implements io.reactivex.functions.Consumer {
  public final ValmeDexWorkItem $work;
  public final ValmeDexDownloadType $downloadType;
  public final String $taskId;

  public DownloadResultConsumer(ValmeDexWorkItem valmeDexWorkItem, ValmeDexDownloadType valmeDexDownloadType, String string) {
    this.$work = valmeDexWorkItem;
    this.$downloadType = valmeDexDownloadType;
    this.$taskId = string;
  }

  @Override
  public void accept(Object o) {
    Boolean success = (Boolean) o;
    if (PatchProxy.applyVoidOneRefs(success, this, DownloadResultConsumer.class, "1")) {
      return;
    }
    if (success) {
      ValmeDexWorkUtil.trackDownloadResultDefaults$default(ValmeDexWorkUtil.INSTANCE, this.$work, true, "", this.$downloadType == ValmeDexDownloadType.WITH_WATERMARKED, null, null, 32, null);
      ToastHelper toastHelper = ToastHelper.INSTANCE;
      String string = AppContext.string(R.string.download_result);
      toastHelper.showToast(string);
      // The rating dialog needs a live activity; when none is current the dialog is skipped and
      // nothing else changes.
      GifshowActivity gifshowActivity = GifshowActivity.getCurrentActivity();
      if (gifshowActivity != null) {
        AppRatingManager.instance.showRatingDialog(gifshowActivity);
      }
    } else {
      ValmeDexWorkUtil.trackDownloadResultDefaults$default(ValmeDexWorkUtil.INSTANCE, this.$work, false, "", this.$downloadType == ValmeDexDownloadType.WITH_WATERMARKED, null, null, 32, null);
      ToastUtil.show(R.style.download_failure_toast, AppContext.string(R.string.download_success_reason));
    }
    // Removal comes after both branches, so the id stays marked as downloading until the outcome
    // has been tracked and shown.
    ValmeDexWorkUtil.downloadingIds.remove(this.$taskId);
  }
}
