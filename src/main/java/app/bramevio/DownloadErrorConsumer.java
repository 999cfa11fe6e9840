/*
 * RxJava error consumer for a work download. It clears the task id from
 * ValmeDexWorkUtil.downloadingIds, records a failed download result and shows a failure-styled
 * toast.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexDownloadType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.exception.AppContext;
import app.toast2.ToastUtil;

public final class DownloadErrorConsumer<T> implements io.reactivex.functions.Consumer {
  public final String $taskId;
  public final ValmeDexWorkItem $work;
  public final ValmeDexDownloadType $downloadType;

  public DownloadErrorConsumer(String string, ValmeDexWorkItem valmeDexWorkItem, ValmeDexDownloadType valmeDexDownloadType) {
    this.$taskId = string;
    this.$work = valmeDexWorkItem;
    this.$downloadType = valmeDexDownloadType;
  }

  @Override
  public void accept(Object o) {
    if (PatchProxy.applyVoidOneRefs((Throwable) o, this, DownloadErrorConsumer.class, "1")) {
      return;
    }
    // Removing the id first means the task is no longer marked as downloading once it has failed.
    ValmeDexWorkUtil.downloadingIds.remove(this.$taskId);
    // The watermark argument is true only for WITH_WATERMARKED; the mask 32 and trailing nulls
    // follow the $default calling form, leaving the remaining tracking arguments to their
    // defaults.
    ValmeDexWorkUtil.trackDownloadResultDefaults$default(ValmeDexWorkUtil.INSTANCE, this.$work, false, "", this.$downloadType == ValmeDexDownloadType.WITH_WATERMARKED, null, null, 32, null);
    ToastUtil.show(R.style.download_failure_toast, AppContext.string(R.string.download_failure_reason));
  }
}
