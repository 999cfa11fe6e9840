/*
 * Click handler that starts a watermarked download of one work item from a FragmentActivity. Both
 * are fixed at construction and handed to ValmeDexWorkUtil.downloadIfAllowed on each click, unless
 * PatchProxy slot "1" handles the click.
 */
package app.bramevio;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexDownloadType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

public final class DownloadWatermarkClickListener implements View.OnClickListener {
    /**
     * Despite its name, this holds a FragmentActivity, not a Fragment.
     */
    public final androidx.fragment.app.FragmentActivity fragment;
    public final ValmeDexWorkItem work;

    public DownloadWatermarkClickListener(androidx.fragment.app.FragmentActivity fragment, ValmeDexWorkItem valmeDexWorkItem) {
        this.fragment = fragment;
        this.work = valmeDexWorkItem;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, DownloadWatermarkClickListener.class, "1")) {
            return;
        }
        // Always requests the watermarked variant. Whether the download goes ahead is left to
        // ValmeDexWorkUtil.downloadIfAllowed.
        ValmeDexWorkUtil.downloadIfAllowed(this.fragment, this.work, ValmeDexDownloadType.WITH_WATERMARKED);
    }
}
