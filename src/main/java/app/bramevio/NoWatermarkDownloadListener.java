/*
 * Click listener that starts a download of its work item without a watermark. It passes the stored
 * activity and work, together with the NO_WATERMARKED type, to ValmeDexWorkUtil.downloadIfAllowed.
 */
package app.bramevio;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexDownloadType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

public final class NoWatermarkDownloadListener implements View.OnClickListener {
  public final ValmeDexWorkItem work;
  public final androidx.fragment.app.FragmentActivity fragment;

  public NoWatermarkDownloadListener(androidx.fragment.app.FragmentActivity fragment, ValmeDexWorkItem work) {
    this.fragment = fragment;
    this.work = work;
  }

  @Override
  public final void onClick(View v) {
    if (PatchProxy.applyVoidOneRefs(v, this, NoWatermarkDownloadListener.class, "1")) {
      return;
    }
    ValmeDexWorkUtil.downloadIfAllowed(fragment, work, ValmeDexDownloadType.NO_WATERMARKED);
  }
}
