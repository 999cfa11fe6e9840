/*
 * Runnable posted 50 ms after the preview video renders its first frame; it makes the video view
 * visible and sets both volume channels to full. Each step reads the component's displayVideo
 * again and throws if setupViews never assigned it.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import android.view.View;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import kotlin.jvm.internal.Intrinsics;

public final class FirstFrameShowRunnable implements Runnable {

    public final DownloadTemplateComponent component;
    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, FirstFrameShowRunnable.class, "1")) {
            return;
        }
        PostCoverVideoView displayVideo = this.component.displayVideo;
        if (displayVideo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDisplayVideo");
            displayVideo = null;
        }
        displayVideo.setVisibility(View.VISIBLE);
        PostCoverVideoView ppView = this.component.displayVideo;
        if (ppView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDisplayVideo");
            ppView = null;
        }
        ppView.setVolume(1.0f, 1.0f);
    }
    public FirstFrameShowRunnable(DownloadTemplateComponent component) {
        this.component = component;
    }
}
